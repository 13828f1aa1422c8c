// Stand-in for OpenComputers' API: a method programs call on a component (by its own name unless one is given).
package li.cil.oc.api.machine;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * OpenComputers' Callback also has limit, getter and setter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Callback
{
	String value() default "";

	boolean direct() default false;

	String doc() default "";
}
