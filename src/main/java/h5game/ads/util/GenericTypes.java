package h5game.ads.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型参数解析工具类。
 */
public class GenericTypes {

    /**
     * 获取object的类在继承父类时指定的泛型参数中，指定索引处的泛型参数类型。
     * <p>
     * e.g.	有以下:
     *
     * <pre>
     * public class StringList extends ArrayList&lt;String>{// 尖括号中的String
     * 															}
     * </pre>
     * <p>
     * 我们可以调用本方法，获取到StringList中的String，也就是索引0的位置的泛型参数。
     *
     * @param object    要识别的object
     * @param typeIndex 泛型参数索引
     * @return 泛型参数类型
     */
    public static Type getTypeArgument(Object object, int typeIndex) {
        // A null object throws NullPointerException here, before any check.
        Class<?> clazz = object.getClass();
        Type[] types = getTypeArguments(object);

        // A negative index is not caught here and throws ArrayIndexOutOfBoundsException at the
        // array access below.
        if (typeIndex >= types.length) {
            throw new IllegalArgumentException(String.format(
                    "typeIndex不可以大于类%s的泛型个数(%d)", clazz.getName(), types.length));
        }

        return types[typeIndex];
    }

    /**
     * 获取object的类在继承父类时指定的所有泛型参数类型。
     * <p>
     * e.g.	有以下:
     *
     * <pre>
     * public class StringList extends ArrayList&lt;String>{//尖括号中的String
     * 															}
     * </pre>
     * <p>
     * 我们可以调用本方法，获取到StringList中的String
     *
     * @param object 要识别的object
     * @return 泛型参数类型
     */
    public static Type[] getTypeArguments(Object object) {
        Class<?> clazz = object.getClass();

        // Only the direct generic superclass is read. Implemented interfaces and deeper ancestors
        // are ignored, so a class two levels below the parameterized parent is rejected.
        Type type = clazz.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            Class<?> parentClass = clazz.getSuperclass();
            // Reached only for a plain Object instance, since every other runtime class has a
            // superclass.
            if (null == parentClass) {
                throw new IllegalArgumentException(String.format("类%s必须继承泛型类", clazz.getName()));
            } else {
                throw new IllegalArgumentException(StringUtil.format("类%s继承%s时必须指定泛型类型！", clazz.getName(), parentClass.getName()));
            }
        } else {
            ParameterizedType pType = (ParameterizedType) type;
            return pType.getActualTypeArguments();
        }
    }

}
