// Stand-in for OpenComputers' robot: a tile that faces a way, takes upgrades through their drivers and lets its program call them.
package li.cil.oc.common.tileentity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import li.cil.oc.api.Driver;
import li.cil.oc.api.driver.DriverItem;
import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.Component;
import li.cil.oc.api.network.EnvironmentHost;
import li.cil.oc.api.network.ManagedEnvironment;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class Robot extends TileEntity implements EnvironmentHost
{
	private final Map<String, ManagedEnvironment> components = new HashMap<String, ManagedEnvironment>();
	private final Context machine = new Context() {};
	private EnumFacing facing = EnumFacing.SOUTH;

	public EnumFacing facing() { return facing; }

	public void setFromFacing(EnumFacing value) { this.facing = value; }

	@Override
	public World world() { return func_145831_w(); }

	@Override
	public double xPosition() { return func_174877_v().func_177958_n() + 0.5; }

	@Override
	public double yPosition() { return func_174877_v().func_177956_o() + 0.5; }

	@Override
	public double zPosition() { return func_174877_v().func_177952_p() + 0.5; }

	/** Puts a stack in an upgrade slot: its driver's environment joins the robot as a component. False when no driver takes it there. */
	public boolean installUpgrade(ItemStack stack)
	{
		DriverItem driver = Driver.driverFor(stack);
		if (driver == null || !"upgrade".equals(driver.slot(stack))) return false;
		ManagedEnvironment environment = driver.createEnvironment(stack, this);
		if (environment == null || !(environment.node() instanceof Component)) return false;
		components.put(((Component) environment.node()).name(), environment);
		return true;
	}

	/** A program's call {@code component.<name>.<method>(args...)}: the component's callback of that name with the robot's machine as context. */
	public Object[] invoke(String component, String method, Object... args) throws Throwable
	{
		ManagedEnvironment environment = components.get(component);
		if (environment == null) throw new IllegalArgumentException("no such component: " + component);
		for (Method candidate : environment.getClass().getMethods())
		{
			Callback callback = candidate.getAnnotation(Callback.class);
			if (callback == null || !(callback.value().isEmpty() ? candidate.getName() : callback.value()).equals(method)) continue;
			try { return (Object[]) candidate.invoke(environment, machine, new ArgumentList(Arrays.asList(args))); }
			catch (InvocationTargetException e) { throw e.getCause(); }
		}
		throw new IllegalArgumentException("no such method: " + method);
	}

	/** The arguments of one call, over the values the program passed. */
	private static class ArgumentList implements Arguments
	{
		private final List<Object> values;

		ArgumentList(List<Object> values) { this.values = values; }

		@Override
		public int count() { return values.size(); }

		@Override
		public String optString(int index, String def)
		{
			// Only a String is taken in this stub, while OpenComputers' arguments also accept a
			// byte array, read as UTF-8, and give Lua type names such as number in this error.
			if (index < 0 || index >= values.size() || values.get(index) == null) return def;
			Object value = values.get(index);
			if (value instanceof String) return (String) value;
			throw new IllegalArgumentException("bad argument #" + (index + 1) + " (string expected, got " + value.getClass().getSimpleName() + ")");
		}
	}
}
