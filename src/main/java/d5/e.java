package d5;

/** Maps one value to another (media3 session's f_2, g_2, h_2 and i_2 implement it). */
public interface e {
    Object apply(Object obj);
}
