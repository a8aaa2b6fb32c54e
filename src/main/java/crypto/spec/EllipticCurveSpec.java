/*
 * Declares an AlgorithmParameterSpec that carries no parameters and has only a no-argument
 * constructor.
 */
package crypto.spec;

import java.security.spec.AlgorithmParameterSpec;

public final class EllipticCurveSpec implements AlgorithmParameterSpec {
    public EllipticCurveSpec() {
    }
}
