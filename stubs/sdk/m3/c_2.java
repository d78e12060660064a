// Stands in for an obfuscated listener type (m3.c_2) that no served library holds: the one member
// ActivityEventListener implements, called with the m3.b_2 it is handed.
package m3;

public interface c_2 {
    void a(b_2 viewProvider);
}
