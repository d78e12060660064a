// Stands in for an obfuscated type (m3.b_2) that no served library holds: what an m3.c_2 listener
// is handed; ActivityEventListener reads none of its members.
package m3;

public interface b_2 {
}
