// Stand-in for Minecraft's WorldClient: the client's copy of the world it is connected to, kept up to date from the server world's block changes.
package net.minecraft.client.multiplayer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

/**
 * Listens to the world of the server player at the other end of the connection, as the server's player tracking
 * would send to this client: each block change comes with the tile entity's update packet. The client sees the
 * changes made after it joined.
 */
public class WorldClient extends World
{
	private final NetworkManager networkManager = new NetworkManager();
	/** The server world this copy is of; its biomes come with the chunk data. */
	private final World shown;

	public WorldClient(NetHandlerPlayClient connection)
	{
		super(true);
		this.shown = connection.getServerEnd().field_147369_b.field_70170_p;
		// Changes come at once from the server world, where Minecraft fills the client world from
		// network packets.
		shown.func_72954_a(this::receiveBlockChange);
	}

	@Override
	public Biome func_180494_b(BlockPos pos) { return shown.func_180494_b(pos); }

	private void receiveBlockChange(World server, BlockPos pos, IBlockState oldState, IBlockState newState, int flags)
	{
		func_180501_a(pos, newState, flags);
		TileEntity serverTile = server.func_175625_s(pos);
		if (serverTile == null) return;
		TileEntity clientTile = func_175625_s(pos);
		SPacketUpdateTileEntity packet = serverTile.func_189518_D_();
		if (clientTile != null && packet != null) clientTile.onDataPacket(networkManager, packet);
	}
}
