/*
 * Declares an empty class that has no fields or methods.
 */
package app.ad.verity.placeholder;

public class VerityPlaceholder {

}
