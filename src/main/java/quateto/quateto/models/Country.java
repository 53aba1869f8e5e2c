/*
 * Seven fixed country constants; their declaration order sets each ordinal, from UNITED_STATES at
 * 0 to SINGAPORE at 6.
 */
package quateto.quateto.models;

public enum Country {
    UNITED_STATES,
    ENGLAND,
    NETHERLANDS,
    CANADA,
    GERMANY,
    INDIA,
    SINGAPORE
}
