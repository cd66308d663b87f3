// Stand-in for protobuf-javalite's MessageInfo (package-private in the served library); a type only.
package unnamed;

public interface MessageInfo {
}
