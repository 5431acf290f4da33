/*
 * Contract for converting an M into a T, with an R as an extra argument.
 */
package com.velmemex.ehome.converter;

public interface Converter2<M, T, R> {

    T convert(M m, R r);

}
