package unnamed;

/**
 * Created by the editor when it is constructed; it holds no state and nothing reads a result.
 */
public class Initializer {
}
