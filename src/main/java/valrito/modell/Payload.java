/*
 * Declares an empty model class with no fields, constructors or methods.
 */
package valrito.modell;

public class Payload {
}
