package keys;

/** The content values every analytics event carries; the start sets the language. */
public class ContentKeys {
    public String lang = "";
    public String searchNumberResults = "";
    public String searchPageNavigation = "";

    public String getLanguage() { return lang; }
    public String getSearchNumberResults() { return searchNumberResults; }
    public String getSearchPageNavigation() { return searchPageNavigation; }
}
