package com.velmemex.ehome.converter;

/**
 * Turns a reply model into its view model; as a Converter2 it can be handed to a RequestEvent.
 */
public interface ViewModelConverter<M, T, R> extends Converter2<M, T, R> {

    T toViewModel(M from, R tag);

    @Override
    default T convert(M m, R r) {
        return toViewModel(m, r);
    }
}
