package mapping;

/** Maps one value to another (media3 session's bundle converters implement it). */
public interface Mapper {
    Object apply(Object obj);
}
