package app.util5;

public final class PoolToSingleTransformer implements mr.u_2 {
    public static final PoolToSingleTransformer INSTANCE = new PoolToSingleTransformer();

    @Override
    public final mr.t_2 a(mr.o_2 upstream) {
        return mr.o_2.of(upstream.subscribeOn(ks.a_2.a(RxBus.ioPool)).observeOn(ks.a_2.c));
    }
}
