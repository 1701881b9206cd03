/*
 * Declares an empty model class with no members, only its type.
 */
package valrito.modell;

public class Zuseserver {
}
