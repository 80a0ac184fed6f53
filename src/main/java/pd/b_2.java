package pd;

import reflect.resolve.i_2;

import qd.l_2;

/**
 * Single-method contract that takes an l_2 element and returns i_2.a_2.
 */
public interface b_2 {
    i_2.a_2 a(l_2 element);
}
