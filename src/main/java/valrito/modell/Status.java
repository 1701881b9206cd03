/*
 * Declares an empty model class that holds no data and defines nothing.
 */
package valrito.modell;

public class Status {
}
