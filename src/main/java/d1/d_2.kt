/*
 * Builds a single fixed color set by wrapping each u_2 color in a provider through j1.c_2.a.
 */
package d1

import w0.u_2

/**
 * The arguments are positional, so reordering them gives colors to different roles in toString and
 * in comparisons with other a_2 sets.
 */
object d_2 : a_2(
    j1.c_2.a(u_2.q),
    j1.c_2.a(u_2.g),
    j1.c_2.a(u_2.r),
    j1.c_2.a(u_2.h),
    j1.c_2.a(u_2.t),
    j1.c_2.a(u_2.i),
    j1.c_2.a(u_2.u),
    j1.c_2.a(u_2.j),
    j1.c_2.a(u_2.y),
    j1.c_2.a(u_2.n),
    j1.c_2.a(u_2.z),
    j1.c_2.a(u_2.o),
    j1.c_2.a(u_2.b),
    j1.c_2.a(u_2.c),
    j1.c_2.a(u_2.e),
    j1.c_2.a(u_2.f),
    j1.c_2.a(u_2.a),
    j1.c_2.a(u_2.d),
    j1.c_2.a(u_2.v),
    j1.c_2.a(u_2.k),
    j1.c_2.a(u_2.x),
    j1.c_2.a(u_2.m),
    j1.c_2.a(u_2.p),
    j1.c_2.a(u_2.l),
    j1.c_2.a(u_2.w),
    j1.c_2.a(u_2.s)
)
