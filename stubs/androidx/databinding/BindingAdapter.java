// Stand-in for the androidx data-binding runtime's androidx.databinding.BindingAdapter: names the
// layout attributes a static method sets (the generated *BindingImpl classes call such methods).
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();

    /** false: the method is also used when only some of the attributes are set. */
    boolean requireAll() default true;
}
