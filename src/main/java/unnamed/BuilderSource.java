/*
 * Marker interface with no methods, held by each BuilderBase as its source.
 */
package unnamed;

public interface BuilderSource {}
