/*
 * Holds one Animation value as the record's only component.
 */
package lanvoria.milite.textures;

public record MCMetaInfo(Animation animation) {
}
