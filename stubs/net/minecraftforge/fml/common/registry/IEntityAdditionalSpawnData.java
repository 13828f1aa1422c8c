// Stand-in for FML's IEntityAdditionalSpawnData: only the members this mod calls. The spawn packet carries what writeSpawnData writes to the client's copy of the entity.
package net.minecraftforge.fml.common.registry;

import io.netty.buffer.ByteBuf;

public interface IEntityAdditionalSpawnData
{
	void writeSpawnData(ByteBuf buffer);

	void readSpawnData(ByteBuf buffer);
}
