package function;

/** Maps one value to another (media3 session's x7 and x1_2 implement it). */
public interface Mapper {
    Object apply(Object obj);
}
