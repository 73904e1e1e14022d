package app.rx.util;

import app.rx.core.Completable;
import app.rxcall.core.CallAdapterSource;

public final class CallAdapters {
    @SuppressWarnings("ConstantConditions")
    public CallAdapters() {
        throw new AssertionError("No Instances");
    }

    /**
     * 创建Call的适配器 无参形式
     *
     * @param source CallAdapterSource
     * @param <E>    CallAdapterSource的类型参数
     * @return Completable
     */
    public static <E> Completable toCall(final CallAdapterSource<E> source) {
        return () -> source.events().a(source.defaultCondition()).t();
    }

    /**
     * 创建Call的适配器 有参形式
     *
     * @param source CallAdapterSource
     * @param args   Args
     * @param <E>    CallAdapterSource的类型参数
     * @return Completable
     */
    public static <E> Completable toCallWithArg(final CallAdapterSource<E> source, final E args) {
        return () -> source.events().a(source.conditionFor(args)).t();
    }
}
