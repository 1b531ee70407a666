package lanvoria.milite.nuclear;

/**
 * How a component treats the neutrons that reach it. The reactor simulation that reads it is not
 * part of this code.
 */
public interface NeutronBehaviour {
}
