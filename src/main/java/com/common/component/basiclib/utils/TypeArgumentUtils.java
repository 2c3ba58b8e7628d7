/*
 * Uses reflection on generic superclass declarations to find which view model class a screen is
 * parameterized with.
 */
package com.common.component.basiclib.utils;

import com.common.component.basiclib.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Description: 泛型参数解析
 */
public class TypeArgumentUtils {

    /**
     * The view model class a screen declares as the first type argument of its generic base
     * class, e.g. FooViewModel for {@code class FooActivity extends BaseActivity<FooViewModel,
     * FooBinding>}. The class hierarchy is walked up, so a screen that extends another concrete
     * screen is resolved too. Null when no superclass names a BaseViewModel class.
     */
    public static Class<?> getViewModelClass(Object owner) {
        if (owner == null) {
            return null;
        }
        Class<?> cls = owner.getClass();
        // Walks up from the runtime class, looking at each class's own generic superclass, and
        // stops before Object.
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            // A raw superclass with no type arguments is not a ParameterizedType, so it is skipped
            // and the walk moves one level up.
            if (superType instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) superType).getActualTypeArguments();
                if (arguments.length > 0) {
                    Type first = arguments[0];
                    // A generic view model argument such as FooViewModel<Bar> is reduced to its
                    // raw class FooViewModel.
                    if (first instanceof ParameterizedType) {
                        first = ((ParameterizedType) first).getRawType();
                    }
                    // A type variable, as in class Base<VM extends BaseViewModel> extends
                    // BaseActivity<VM, B>, is not a Class, and neither counts a first argument
                    // that is not a BaseViewModel; in both cases the walk goes on up.
                    if (first instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) first)) {
                        return (Class<?>) first;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
