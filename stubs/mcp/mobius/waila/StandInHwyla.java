// Stand-in for Hwyla itself: reads the "register" messages sent to it, calls each named method with its registrar, and gives the stack its tooltip shows for a block.
package mcp.mobius.waila;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInterModComms.IMCMessage;

public class StandInHwyla implements IWailaRegistrar
{
	public static final StandInHwyla INSTANCE = new StandInHwyla();
	private final Map<Class<?>, List<IWailaDataProvider>> stackProviders = new LinkedHashMap<Class<?>, List<IWailaDataProvider>>();
	private final IWailaConfigHandler config = new IWailaConfigHandler() {};

	/** Hwyla's IMC: a "register" message names a static method ("package.Class.method") that takes the registrar. */
	public static void receiveIMC(List<IMCMessage> messages)
	{
		for (IMCMessage message : messages)
		{
			if (!message.key.equals("register") || !message.isStringMessage()) continue;
			String path = message.getStringValue();
			int dot = path.lastIndexOf('.');
			try { Class.forName(path.substring(0, dot)).getMethod(path.substring(dot + 1), IWailaRegistrar.class).invoke(null, INSTANCE); }
			catch (ReflectiveOperationException | RuntimeException e) { LogManager.getLogger("waila").error("Could not call the register method {} of {}", path, message.getSender(), e); }
		}
	}

	@Override
	public void registerStackProvider(IWailaDataProvider dataProvider, Class<?> block)
	{
		List<IWailaDataProvider> list = stackProviders.get(block);
		if (list == null) stackProviders.put(block, list = new ArrayList<IWailaDataProvider>());
		list.add(dataProvider);
	}

	/** The stack shown for the block at pos: the first one a provider for the block or its tile gives, else the block's own. */
	public ItemStack getStack(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		TileEntity tile = world.func_175625_s(pos);
		int metadata = block.func_176201_c(state);
		// The accessor gives only the metadata in this stub; Hwyla's also gives the world,
		// position, block and tile entity.
		IWailaDataAccessor accessor = () -> metadata;
		for (Map.Entry<Class<?>, List<IWailaDataProvider>> entry : stackProviders.entrySet())
		{
			if (!entry.getKey().isInstance(block) && !entry.getKey().isInstance(tile)) continue;
			for (IWailaDataProvider provider : entry.getValue())
			{
				ItemStack stack = provider.getWailaStack(accessor, config);
				if (!stack.func_190926_b()) return stack;
			}
		}
		return block.func_185473_a(world, pos, state);
	}
}
