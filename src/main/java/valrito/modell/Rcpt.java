/*
 * Declares an empty model class, with no state or behaviour of its own.
 */
package valrito.modell;

public class Rcpt {
}
