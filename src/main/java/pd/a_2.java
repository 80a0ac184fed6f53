package pd;

import ad.s0_2;

import gd.v_2;

/**
 * Adds a single accessor, b, to the s0_2 contract.
 */
public interface a_2 extends s0_2 {
    v_2 b();
}
