package h5game.ads.util;

/**
 * 可变值的容器，值以 volatile 保存。
 *
 * @param <T> 值的类型
 */
public class Holder<T> {

    /**
     * volatile makes writes visible across threads, but a read followed by a set is not atomic.
     */
    public volatile T value;

    public Holder(T value) {
        this.value = value;
    }

    /**
     * 获取值
     */
    public T getValue() {
        return value;
    }

    /**
     * 设置值
     */
    public void setValue(T value) {
        this.value = value;
    }

}
