// Stand-in for the androidx data-binding runtime's androidx.databinding.BindingBuildInfo: the
// marker annotation on the class that triggers data-binding code generation.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface BindingBuildInfo {
}
