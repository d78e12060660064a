/*
 * Holds the video part of an analytics event in public fields that start as empty strings and
 * ON_DEMAND, and returns them through getters.
 */
package keys;

/** The video values of analytics events, set while a video plays. */
public class VideoKeys {
    /**
     * Stores the text flag sent with the event: LIVE gives "true" and ON_DEMAND gives "false".
     */
    public enum IsLive {
        LIVE("true"), ON_DEMAND("false");

        public final String value;

        IsLive(String value) { this.value = value; }
    }

    public String videoId = "";
    public String videoName = "";
    public String videoDuration = "";
    public IsLive videoIsLive = IsLive.ON_DEMAND;

    public String getVideoId() { return videoId; }
    public String getVideoName() { return videoName; }
    public String getVideoDuration() { return videoDuration; }
    public IsLive getVideoIsLive() { return videoIsLive; }
}
