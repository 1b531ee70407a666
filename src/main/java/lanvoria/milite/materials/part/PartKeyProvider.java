package lanvoria.milite.materials.part;

/**
 * Names a material part: the part of material m has the id m_key ("bronze_gear").
 */
public interface PartKeyProvider {
    String key();
}
