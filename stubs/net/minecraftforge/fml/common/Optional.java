// Stand-in for FML's Optional: only the members this mod calls. The annotations mark what FML strips when the named mod is absent; the stand-in keeps everything.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class Optional
{
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Interface
	{
		String iface();

		String modid();

		boolean striprefs() default false;
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	public @interface Method
	{
		String modid();
	}
}
