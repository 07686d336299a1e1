package app.util5;

public final class PoolToMainTransformer implements mr.u_2 {
    public static final PoolToMainTransformer INSTANCE = new PoolToMainTransformer();

    @Override
    public final mr.t_2 a(mr.o_2 upstream) {
        return mr.o_2.of(upstream.subscribeOn(ks.a_2.a(RxBus.ioPool)).observeOn(nr.a_2.a()));
    }
}
