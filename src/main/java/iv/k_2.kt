package iv

/** A content type, e.g. "text/html; charset=utf-8": its [a] media type and [b] parameters. */
class k_2(val a: String, val b: List<Parameter>) {
    /** One parameter: [a] its name, [b] its value. */
    class Parameter(val a: String, val b: String)
}
