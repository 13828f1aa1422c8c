/*
 * Implements a pergola block with three base shapes (top, wall and gate), each of which can carry
 * a grapevine, lifevine or deathvine cover that fruits and spreads to neighbouring pergolas. The
 * shape and cover are packed into the single VARIANT property and its metadata value. Gates are
 * the exception: every gate variant shares one value, so a gate's cover lives in its
 * TileEntityPergolaGate and is read back through func_176221_a. Each shape gets its own tile
 * entity, which also supplies bounds, collision boxes, colour and the extra render data. Breaking
 * or using a covered pergola strips or harvests the cover instead of removing the frame.
 */
package dallelin.terraqueous.common.block;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.common.property.ExtendedBlockState;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.common.property.IUnlistedProperty;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.Function;
import dallelin.core.common.IBonemealable;
import dallelin.core.common.IColored;
import dallelin.core.common.IParticleOverride;
import dallelin.core.common.MaterialImmovable;
import dallelin.core.common.ParticleHelper;
import dallelin.core.common.block.properties.UnlistedPropertyIBlockState;
import dallelin.core.common.rgb16.IRGB16_Block;
import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.api.plant.PlantAPI.PlantType;
import dallelin.terraqueous.client.fx.FXWaterDrop;
import dallelin.terraqueous.client.misc.FoliageColor;
import dallelin.terraqueous.common.item.ItemBlockPergola;
import dallelin.terraqueous.common.misc.PlantFunctions;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaBase;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaFrame;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaGate;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaWall;

/**
 * Colour, shearing, bonemeal and particle behaviour come from the implemented interfaces; all of
 * them read the variant through the static getEnumType helpers below.
 */
public class BlockPergola extends Block implements IShearable, IBonemealable, IColored, IParticleOverride, IRGB16_Block
{
	/**
	 * The only property kept in metadata; its value is the EnumType byte, so a top, wall or gate
	 * frame with or without a cover fits in the range 0 to 14.
	 */
	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("variant", EnumType.class);
	/**
	 * Unlisted property that carries a second block state, built by the tile from
	 * extrasBlockState, so the renderer gets the per-side style data without it being stored in
	 * metadata.
	 */
	public static final UnlistedPropertyIBlockState EIBS = UnlistedPropertyIBlockState.create("eibs");
	
	/**
	 * Style slots for north, east, south, west and one extra; they belong only to
	 * extrasBlockState, never to this block's own container.
	 */
	public static final PropertyEnum<EnumStyle> NDATA = PropertyEnum.func_177709_a("nd", EnumStyle.class);
	public static final PropertyEnum<EnumStyle> EDATA = PropertyEnum.func_177709_a("ed", EnumStyle.class);
	public static final PropertyEnum<EnumStyle> SDATA = PropertyEnum.func_177709_a("sd", EnumStyle.class);
	public static final PropertyEnum<EnumStyle> WDATA = PropertyEnum.func_177709_a("wd", EnumStyle.class);
	public static final PropertyEnum<EnumStyle> XDATA = PropertyEnum.func_177709_a("xd", EnumStyle.class);
	
	/**
	 * Serves only as a template: its base state is passed to the tile's getExtraState in
	 * getExtendedState, which fills in the five style properties.
	 */
	private BlockStateContainer extrasBlockState = new BlockStateContainer(this, new IProperty[] { EDATA, NDATA, SDATA, WDATA, XDATA });
	
	public BlockPergola()
	{
		super(MaterialImmovable.TRANSLUCENT);
		this.func_149647_a(Values.tabTerraqueous);
		this.func_149672_a(SoundType.field_185848_a);
		this.func_149711_c(2f);
		this.func_149752_b(10f);
		this.setHarvestLevel("axe", 0);
		this.func_149675_a(true);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		// An ExtendedBlockState is required so that getExtendedState can cast the result and
		// attach EIBS.
		return new ExtendedBlockState(this, new IProperty[] { VARIANT }, new IUnlistedProperty[] { EIBS });
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// byValue folds out-of-range numbers to TOP_NONE, and metadata 14 always comes back as
		// GATE_NONE, because gate covers are not stored in metadata.
		EnumType type = EnumType.byValue(meta);
		return this.func_176223_P().func_177226_a(VARIANT, type);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		EnumType type = getEnumType(state);
		// Gates all report 14 here, whatever their cover.
		return type.getValue();
	}
	
	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Without a tile entity the stored state is returned unchanged; for gates this means the
		// cover falls back to NONE.
		TileEntityPergolaBase tile = this.getTile(world, pos);
		if (tile != null) state = tile.getActualState(state);
		return state;
	}
	
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		TileEntityPergolaBase tile = getTile(world, pos);
		// The actual state is taken first so that the extended state includes the gate cover the
		// tile supplies, and only then is EIBS attached.
		IExtendedBlockState estate = (IExtendedBlockState)this.func_176221_a(state, world, pos);
		
		// No EIBS value is set when the tile is missing, so render code must cope with an absent
		// extra state.
		if (tile != null) estate = estate.withProperty(EIBS, tile.getExtraState(extrasBlockState.func_177621_b())); 
		
		return estate;
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		return true;
	}
	
	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		// The tile class is chosen by base shape alone, so a change of cover keeps the same tile
		// type.
		EnumType type = getEnumType(state);
		switch (type.getBaseType())
		{
			case TOP: return new TileEntityPergolaFrame();
			case WALL: return new TileEntityPergolaWall();
			case GATE: return new TileEntityPergolaGate();
			default: return null;
		}
	}

	private TileEntityPergolaBase getTile(IBlockAccess world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		// Returns null for any other tile type, and every caller checks for null before using the
		// result.
		return tile instanceof TileEntityPergolaBase ? (TileEntityPergolaBase)tile : null;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean canCreatureSpawn(IBlockState state, IBlockAccess world, BlockPos pos, EntityLiving.SpawnPlacementType type)
	{
		return false;
	}
	
	@Override
	public boolean canPlaceTorchOnTop(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		EnumType type = getEnumType(world, pos);
		// Tops and walls accept torches on top; gates do not.
		return type.getBaseType() != EnumBase.GATE;
	}
	
	@Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
    {
		TileEntityPergolaBase tile = this.getTile(world, pos);
		// Falls back to Block.field_185505_j when the tile is not there yet, so callers always get
		// a box.
		return tile != null ? tile.getBoxBounds() : Block.field_185505_j;
	}
	
	@Override
	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> list, Entity entity, boolean isActualState)
    {
		TileEntityPergolaBase tile = this.getTile(world, pos);
		// Without a tile no boxes are added, and the block has no collision.
		if (tile != null) for (AxisAlignedBB box : tile.getCollisionBoxes()) Block.func_185492_a(pos, mask, list, box);
    }
	
	@Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos)
    {
		TileEntityPergolaBase tile = this.getTile(world, pos);
		// The tile alone reacts to neighbour changes, for example to recompute its shape.
		if (tile != null) tile.neighborChanged(neighbor);
	}
	
	@Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
		// item damage 8 is the gate, whose state value is 14
        return this.func_176203_a(meta == 8 ? 14 : meta);
    }
	
	@Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
    {
		// The two-argument getEnumType resolves the gate cover through the tile, so a covered gate
		// also takes this branch.
		EnumType type = getEnumType(world, pos);
		EnumCover cover = type.getCoverType();
		if (cover != EnumCover.NONE)
		{
			// Fruit drops are skipped when the food item is not registered, but the cover is still
			// stripped below.
			if (Values.itemMultiFood != null)
			{
				if (cover == EnumCover.GRAPEVINE_FRUIT)
					Function.dropItem(world, pos, Values.stacks.get("grapes"));
				else if (cover == EnumCover.LIFEVINE_FRUIT)
					Function.dropItem(world, pos, Values.stacks.get("lifefruit"));
				else if (cover == EnumCover.DEATHVINE_FRUIT)
					Function.dropItem(world, pos, Values.stacks.get("deathfruit"));
			}
			
			// Strips only the cover and keeps the frame; for example WALL_GRAPEVINE_FRUIT (9)
			// becomes withTypes(WALL, NONE) = 7 + 0 = 7, which is WALL_NONE.
			EnumType newType = EnumType.withTypes(type.getBaseType(), EnumCover.NONE);
			Function.setBlock(world, pos, state.func_177226_a(VARIANT, newType), true);
			TileEntity tile = world.func_175625_s(pos);
			// A gate's cover is held in its tile rather than in metadata, so it must be cleared
			// there as well.
			if (tile != null && tile instanceof TileEntityPergolaGate)
			{
				((TileEntityPergolaGate)tile).setCover(EnumCover.NONE);
			}
			
			// Returning false leaves the frame standing, so one break removes the vine and a
			// second break removes the pergola.
			return false;
		}
		
        // When willHarvest is true the block is not removed here. func_180657_a calls
        // func_175698_g on the position after super, so the tile that getDrops reads for the
        // colour is still present while drops are gathered.
        return willHarvest || super.removedByPlayer(state, world, pos, player, false);
    }

	@Override
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity tile, ItemStack stack)
	{
		super.func_180657_a(world, player, pos, state, tile, stack);
		// Runs after super so that drop collection can still see the tile entity.
		world.func_175698_g(pos);
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// The damage comes from func_180651_a, so the drop is always the bare frame (0, 7 or 8);
		// any cover is dropped separately or lost.
		ItemStack stack = new ItemStack(this, 1, this.func_180651_a(state));
		if ((stack.func_77973_b() instanceof IRGB16_Item))
		{
			TileEntityPergolaBase tile = getTile(world, pos);
			// Copies the tile's colour index onto the dropped item so that the colour survives
			// breaking.
			if (tile != null) ((IRGB16_Item)stack.func_77973_b()).setRGB16(stack, tile.getRGB16(null).getIndex());
		}
		
		drops.add(stack);
	}
	
	@Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
		// Uses the resolved type so that a gate's cover from its tile is visible here.
		EnumType type = getEnumType(state, world, pos);
		if (type.getBaseType() == EnumBase.GATE)
		{
			if (player != null)
			{
				ItemStack heldItem = player.func_184586_b(hand);
				// Returns false so that the held pergola item gets used instead of the gate. This
				// happens when the player clicks the top or bottom face, or holds damage 1 to 6,
				// the range of vine items that getVineDrop produces.
				if (!heldItem.func_190926_b() && heldItem.func_77973_b() instanceof ItemBlockPergola && (facing == EnumFacing.UP || facing == EnumFacing.DOWN ||
						(heldItem.func_77952_i() > 0 && heldItem.func_77952_i() < 7))) return false;
			}
			
			TileEntity tile = world.func_175625_s(pos);
			// Any other click on a gate is handed to the gate tile, which decides the result
			// itself.
			if (tile instanceof TileEntityPergolaGate) return ((TileEntityPergolaGate)tile).blockActivated(player);
		}
		else
		{
			EnumCover cover = type.getCoverType();
			String name = cover.toString();
			// Only the fruiting covers contain "fruit" in their lowercase names, so bare vines and
			// NONE fall through to return false.
			if (name.contains("fruit") && Values.itemMultiFood != null)
			{
				EnumType newType;
				if (cover == EnumCover.GRAPEVINE_FRUIT)
				{
					Function.giveItem(player, Values.stacks.get("grapes"));
					newType = EnumType.withTypes(type.getBaseType(), EnumCover.GRAPEVINE);
				}
				else if (cover == EnumCover.LIFEVINE_FRUIT)
				{
					Function.giveItem(player, Values.stacks.get("lifefruit"));
					newType = EnumType.withTypes(type.getBaseType(), EnumCover.LIFEVINE);
				}
				else if (cover == EnumCover.DEATHVINE_FRUIT)
				{
					Function.giveItem(player, Values.stacks.get("deathfruit"));
					newType = EnumType.withTypes(type.getBaseType(), EnumCover.DEATHVINE);
				}
				else newType = EnumType.withTypes(type.getBaseType(), EnumCover.NONE);
				
				// Picking reverts the fruit to its bare vine. For example, TOP_LIFEVINE_FRUIT (4)
				// becomes withTypes(TOP, LIFEVINE) = 0 + 3, which is TOP_LIFEVINE.
				Function.setBlock(world, pos, state.func_177226_a(VARIANT, newType), true);
				return true;
			}
		}
		
    	return false;
    }
	
	@Override
	public boolean func_176205_b(IBlockAccess world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		// A gate defers to its tile: the result is the negation of blockMovementAI, and other
		// shapes use the default.
		return tile instanceof TileEntityPergolaGate ? !((TileEntityPergolaGate)tile).blockMovementAI() : super.func_176205_b(world, pos);
	}

	@Override
	public float func_176195_g(IBlockState state, World world, BlockPos pos)
	{
		// A covered pergola, vine or fruit alike, takes 0.2 here in place of the stored field
		// value, so the vine comes off quickly.
		return isShearable(null, world, pos) ? .2f : field_149782_v;
	}

	@Override
	public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos)
	{
		EnumType type = getEnumType(world, pos);
		return type.getCoverType() != EnumCover.NONE;
	}

	@Override
	public ArrayList<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune)
	{
		ArrayList<ItemStack> list = new ArrayList<ItemStack>();
		// Uses the actual state so that a gate's tile-held cover yields a vine item too.
		int vine = vineDropped(func_176221_a(world.func_180495_p(pos), world, pos));
		// NONE gives getVineDrop = 0 - 1 = -1, so an uncovered pergola yields an empty list.
		if (vine > 0) list.add(new ItemStack(this, 1, vine));
		return list;
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random)
	{
		// Growth is attempted whenever canGrow allows it; grow then rolls its own chances.
		if (canGrow(world, pos, state, false)) grow(world, random, pos, state);
	}
	
	@Override
	public boolean canUseBonemeal(World world, Random random, BlockPos pos, IBlockState state)
	{
		// Even when growth is possible, bonemeal is accepted only 45% of the time.
		return canGrow(world, pos, state, false) && random.nextFloat() < .45f;
	}

	public boolean canGrow(World world, BlockPos pos, IBlockState state, boolean isClient)
	{
		EnumType type = getEnumType(state, world, pos);
		// An uncovered frame has nothing to grow.
		if (type.getCoverType() == EnumCover.NONE) return false;
		
		String name = type.getCoverType().toString();
		// Fruiting covers and gates can only spread, so they need at least one neighbour that is
		// not overgrown. Bare vines on tops and walls can always try to fruit.
		if (name.endsWith("fruit") || type.getBaseType() == EnumBase.GATE)
		{
			// Any neighbour that is not a pergola counts as not overgrown, so a pergola next to
			// air or other blocks always passes this check.
			for (EnumFacing facing : EnumFacing.values()) if (!isBlockOvergrown(world, pos.func_177972_a(facing))) return true;
			return false;
		}
		
		return true;
	}
	
	private boolean isBlockOvergrown(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		// Non-pergola blocks count as not overgrown, which makes getSpread return them; doSpread
		// then ignores them.
		if (state.func_177230_c() != this) return false;
		
		EnumType type = getEnumType(state, world, pos);
		// The gate's own opinion decides, via isOvergrown; other shapes count as overgrown once
		// they carry any cover.
		if (type.getBaseType() == EnumBase.GATE)
		{
			TileEntity tile = world.func_175625_s(pos);
			return (tile instanceof TileEntityPergolaGate && ((TileEntityPergolaGate)tile).isOvergrown());
		}
		else return type.getCoverType() != EnumCover.NONE;
	}

	/**
	 * Either turns a bare vine into fruit at this position or spreads the vine's bare form to a
	 * neighbour, never both in one call.
	 */
	public void grow(World world, Random random, BlockPos pos, IBlockState state)
	{
		EnumType type = getEnumType(state, world, pos);
		EnumType newType = null;
		// a vine that does not fruit falls through and tries to spread instead
		switch (type.getCoverType())
		{
			case GRAPEVINE:
			// With a 50% roll and PlantFunctions allowing fruit, the vine fruits and the break
			// skips spreading; otherwise control falls into the fruit case and tries to spread.
			if (random.nextBoolean() && PlantFunctions.canGrowFruit(world, pos, PlantType.GRAPEVINE)) { newType = EnumType.withTypes(type.getBaseType(), EnumCover.GRAPEVINE_FRUIT); break; }
			case GRAPEVINE_FRUIT:
			if (PlantFunctions.canSpread(world, pos, PlantType.GRAPEVINE)) doSpread(world, getSpread(world, pos), EnumCover.GRAPEVINE); break;
			case LIFEVINE:
			if (random.nextBoolean() && PlantFunctions.canGrowFruit(world, pos, PlantType.LIFEVINE)) { newType = EnumType.withTypes(type.getBaseType(), EnumCover.LIFEVINE_FRUIT); break; }
			case LIFEVINE_FRUIT:
			if (PlantFunctions.canSpread(world, pos, PlantType.LIFEVINE)) doSpread(world, getSpread(world, pos), EnumCover.LIFEVINE); break;
			case DEATHVINE:
			if (random.nextBoolean() && PlantFunctions.canGrowFruit(world, pos, PlantType.DEATHVINE)) { newType = EnumType.withTypes(type.getBaseType(), EnumCover.DEATHVINE_FRUIT); break; }
			case DEATHVINE_FRUIT:
			if (PlantFunctions.canSpread(world, pos, PlantType.DEATHVINE)) doSpread(world, getSpread(world, pos), EnumCover.DEATHVINE); break;
			default: break;
		}
		
		// Gates never take a fruit variant; a fruit type picked for a gate is discarded here.
		if (newType != null && type.getBaseType() != EnumBase.GATE) Function.setBlock(world, pos, state.func_177226_a(VARIANT, newType), true);
	}

	/**
	 * Tries the six faces in random order without repeats, returning the first neighbour that
	 * isOvergrown rejects, or null if all six are overgrown.
	 */
	private BlockPos getSpread(World world, BlockPos pos)
	{
		List<EnumFacing> list = new ArrayList<EnumFacing>();
		list.add(EnumFacing.UP); list.add(EnumFacing.DOWN); list.add(EnumFacing.NORTH); list.add(EnumFacing.EAST); list.add(EnumFacing.SOUTH); list.add(EnumFacing.WEST);
		
		int attempts = list.size();
		// Each pass draws from the remaining faces: i = 0 picks from 6, i = 5 from the single face
		// left, so each face is tried once.
		for (byte i = 0; i < attempts; i++)
		{
			// Uses the shared Function.random rather than the tick's Random.
			int index = Function.random.nextInt(attempts - i);
			EnumFacing facing = list.get(index);
			list.remove(index);
			BlockPos sPos = pos.func_177972_a(facing);
			// The first neighbour that is not overgrown wins, even if it is not a pergola at all.
			if (!isBlockOvergrown(world, sPos)) return sPos;
		}
		
		// Null here means every side is overgrown; doSpread accepts a null position and does
		// nothing.
		return null;
	}
	
	private void doSpread(World world, BlockPos pos, EnumCover cover)
	{
		// The null position from getSpread ends up here.
		if (pos == null || cover == null) return;
		IBlockState state = world.func_180495_p(pos);
		// Vines spread only onto pergolas; any other block is left alone.
		if (state.func_177230_c() != this) return;
		EnumType type = getEnumType(world, pos);
		if (type.getBaseType() == EnumBase.GATE)
		{
			TileEntity tile = world.func_175625_s(pos);
			// Gates take only bare vine covers, and the gate tile decides through shouldOvergrow
			// whether to accept them.
			if (tile instanceof TileEntityPergolaGate && !cover.getName().endsWith("_fruit"))
			{
				TileEntityPergolaGate gate = (TileEntityPergolaGate)tile;
				if (gate.shouldOvergrow()) gate.setCover(cover);
			}
			return;
		}
		
		// For example, spreading LIFEVINE onto WALL_NONE gives 7 + 3 = 10, which is WALL_LIFEVINE.
		EnumType newType = EnumType.withTypes(type.getBaseType(), cover);
		Function.setBlock(world, pos, state.func_177226_a(VARIANT, newType), true);
	}
	
	@Override
	public int func_180651_a(IBlockState state)
	{
		EnumType type = getEnumType(state);
		// Item damage is 0 for tops and 7 for walls, while gates use 8, which func_180642_a maps
		// back to state 14.
		return type.getBaseType() == EnumBase.GATE ? 8 : type.getBaseType().getValue();
	}

	private int vineDropped(IBlockState state)
	{
		EnumType type = getEnumType(state);
		// Odd cover values are bare vines and even ones are their fruit, so both map to the vine's
		// item damage; NONE gives -1.
		return type.getCoverType().getVineDrop();
	}

	@Override
	public boolean recolorBlock(World world, BlockPos pos, EnumFacing side, EnumDyeColor color)
	{
		TileEntityPergolaBase tile = this.getTile(world, pos);
		if (tile != null)
		{
			// The current dye colour is read before overwriting, so the return value reports
			// whether anything changed.
			EnumDyeColor current = tile.getRGB16(null).getDyeColor();
			tile.setRGB16(RGB16Helper.getIndexFor(color), null);
			// Recolouring to the same dye still writes the index but reports false.
			return (current != color);
		}
		
		return false;
	}
	
	public boolean recolorBlock(IBlockState state, World world, BlockPos pos, EntityPlayer player, EnumHand hand, EnumFacing side, Vec3d hitVec, String dyeName)
	{
		if (!Strings.isNullOrEmpty(dyeName))
		{
			TileEntityPergolaBase tile = this.getTile(world, pos);
			if (tile != null)
			{
				// Only the server recolours and syncs the tile; the client relies on that sync.
				if (!world.field_72995_K) 
				{
					tile.getRGB16(player).recolor(player, dyeName);
					Function.syncTile(tile);
				}
				
				// Both sides swing the arm and return true, so the click is used up on the client
				// as well.
				player.func_184609_a(hand);
				return true;
			}
		}
		
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand)
	{
		// Both world checks, one on the block above and one on the block below, must pass, and
		// then only one call in ten (rand.nextInt(10) == 1) spawns a drop.
		if (world.func_175727_C(pos.func_177984_a()) && world.func_175623_d(pos.func_177977_b()) && rand.nextInt(10) == 1)
		{
			// The drop starts at a random x and z inside the block, 0.7 above its base.
			FXWaterDrop drop = new FXWaterDrop(world, pos.func_177958_n() + rand.nextDouble(), pos.func_177956_o() + .7, pos.func_177952_p() + rand.nextDouble());
			Minecraft.func_71410_x().field_71452_i.func_78873_a(drop);
		}
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public int getColorFor(Data data, int index)
	{
		if (data.world != null && data.pos != null)
		{
			// Tint index 0 is the frame colour from the tile; index 6 is the foliage tint for the
			// cover plant.
			if (index == 0)
			{
				TileEntityPergolaBase tile = this.getTile(data.world, data.pos);
				if (tile != null) return tile.colorMultiplier();
			}
			else if (index == 6)
			{
				// The foliage type is looked up from the resolved cover, so gate covers held in
				// the tile are tinted too.
				EnumType type = getEnumType(data.world, data.pos);
				return FoliageColor.getBiomeColor(data.world, data.pos, FoliageColor.EnumFoliage.getFoliage(type.getCoverType().getPlantType()));
			}
		}

		// White, which is returned without a world or position, for other indexes and when tint 0
		// has no tile, leaves the texture untinted.
		return 0xFFFFFF;
	}
	
	@Override
    public boolean addLandingEffects(IBlockState state, WorldServer world, BlockPos pos, IBlockState otherState, EntityLivingBase entity, int numberOfParticles)
    {
		// Landing and running particles both use the state id from getParticleStateId rather than
		// this block's own state.
		return ParticleHelper.addLandingEffects(world, pos, entity, numberOfParticles, this.getParticleStateId(state, world, pos, entity));
    }
	
	@Override
	public boolean overrideRunningEffects(World world, BlockPos pos, IBlockState state, Entity entity)
    {
        return ParticleHelper.addRunningEffects(world, pos, entity, getParticleStateId(state, world, pos, entity));
    }
	
	private int getParticleStateId(IBlockState state, World world, BlockPos pos, Entity entity)
	{
		int stateId;
		// With an entity the state is chosen relative to that entity; without one it is chosen
		// from the world and position.
		if (entity != null)
			stateId = Block.func_176210_f(ParticleHelper.getStateForParticle(entity, pos, state, BlockPergola.class));
		else
			stateId = Block.func_176210_f(ParticleHelper.getStateForParticle(state, world, pos));
		
		return stateId;
	}
	
	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		// Sneaking picks the vine item when a cover is present; otherwise it falls through to the
		// frame item.
		if (player != null && player.func_70093_af())
		{
			int vine = vineDropped(func_176221_a(state, world, pos));
			if (vine > 0) return new ItemStack(this, 1, vine);
		}
		
		// Same frame item and colour copy as getDrops.
		ItemStack stack = new ItemStack(this, 1, this.func_180651_a(state));
		if ((stack.func_77973_b() instanceof IRGB16_Item))
		{
			TileEntityPergolaBase tile = this.getTile(world, pos);
			if (tile != null) ((IRGB16_Item)stack.func_77973_b()).setRGB16(stack, tile.getRGB16(null).getIndex());
			return stack;
		}
		// Reached only when the block's item does not implement IRGB16_Item.
		return null;
	}
	
	public static IBlockState getStateWithTypes(EnumBase base, EnumCover cover)
	{
		// Returns null when the block has not been created.
		if (Values.blockPergola == null) return null;
		return Values.blockPergola.func_176223_P().func_177226_a(VARIANT, EnumType.withTypes(base, cover));
	}
	
	public static EnumType getEnumType(IBlockAccess world, BlockPos pos)
	{
		return getEnumType(world.func_180495_p(pos), world, pos);
	}
	
	public static EnumType getEnumType(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		EnumType type = getEnumType(state);
		// Only gates need the extra step: their metadata always reads GATE_NONE, so the cover is
		// taken from the actual state the tile supplies.
		if (type.getBaseType() == EnumBase.GATE) type = getEnumType(state.func_177230_c().func_176221_a(state, world, pos));
		return type;
	}
	
	public static EnumType getEnumType(IBlockState state)
	{
		EnumType type;
		// States of other blocks lack VARIANT; they are reported and treated as TOP_NONE rather
		// than throwing.
		try { type = state.func_177229_b(VARIANT); }
		catch (Exception e)
		{
			type = EnumType.TOP_NONE;
			Terraqueous.errorPropertyNotFound("BlockPergola.VARIANT", "TOP_NONE", state.toString());
		}
		
		return type;
	}
	
	public static enum EnumBase
	{
		/**
		 * Base values are offsets of seven, one slot for each cover value 0 to 6, so base plus
		 * cover gives the EnumType value.
		 */
		TOP (0),
		WALL(7),
		GATE(14)
		;
		
		private final byte value;
		
		EnumBase(int value)
		{
			this.value = (byte)value;
		}
		
		public byte getValue()
		{
			return value;
		}
		
		@Override
		public String toString()
		{
			return this.name().toLowerCase();
		}
	}
	
	public static enum EnumCover
	{
		/**
		 * Odd values are bare vines and even non-zero values are their fruit; getVineDrop depends
		 * on this pairing.
		 */
		NONE           (0, null),
		GRAPEVINE      (1, PlantAPI.PlantType.GRAPEVINE),
		GRAPEVINE_FRUIT(2, PlantAPI.PlantType.GRAPEVINE),
		LIFEVINE       (3, PlantAPI.PlantType.LIFEVINE),
		LIFEVINE_FRUIT (4, PlantAPI.PlantType.LIFEVINE),
		DEATHVINE      (5, PlantAPI.PlantType.DEATHVINE),
		DEATHVINE_FRUIT(6, PlantAPI.PlantType.DEATHVINE);
		
		/**
		 * Keyed by lowercase name, matching toString, so byName can look names up after
		 * lowercasing.
		 */
		private static final Map<String, EnumCover> map = new HashMap<String, EnumCover>();
		
		static
		{
			map.clear();
			for (EnumCover value : EnumCover.values()) map.put(value.getName(), value);
		}
		
		private final byte value;
		private final PlantType plant;
		
		EnumCover(int value, PlantType plant)
		{
			this.value = (byte)value;
			this.plant = plant;
		}
		
		public byte getValue()
		{
			return value;
		}
		
		public PlantType getPlantType()
		{
			return plant;
		}
		
		public int getVineDrop()
		{
			// For example, GRAPEVINE (1) stays 1 and DEATHVINE_FRUIT (6) becomes 5.
			return value % 2 == 1 ? value : value - 1;
		}
		
		public static EnumCover byName(String name)
		{
			// The name is lowercased and trimmed before lookup, and unknown names give NONE. A
			// null name throws.
			name = name.toLowerCase().trim();
			return map.containsKey(name) ? map.get(name) : NONE;
		}

		public String getName()
		{
			return this.toString();
		}
		
		@Override
		public String toString()
		{
			return this.name().toLowerCase();
		}
	}

	public static enum EnumStyle implements IStringSerializable
	{
		NONE,
		NORMAL,
		BOTTOM,
		MIDDLE,
		TOP
		;
		
		/**
		 * Same lowercase-name lookup as EnumCover; unknown names fall back to NONE.
		 */
		private static final Map<String, EnumStyle> map = new HashMap<String, EnumStyle>();
		
		static
		{
			map.clear();
			for (EnumStyle value : EnumStyle.values()) map.put(value.func_176610_l(), value);
		}
		
		public static EnumStyle byName(String name)
		{
			name = name.toLowerCase().trim();
			return map.containsKey(name) ? map.get(name) : NONE;
		}
		
		@Override
		public String func_176610_l()
		{
			return this.toString();
		}
		
		@Override
		public String toString()
		{
			return this.name().toLowerCase();
		}
	}
	
	public static enum EnumType implements IStringSerializable
	{
		/**
		 * The value of each top and wall variant equals its base value plus its cover value; for
		 * example, TOP_DEATHVINE is 0 + 5.
		 */
		TOP_NONE           ( 0, EnumBase.TOP, EnumCover.NONE           ),
		TOP_GRAPEVINE      ( 1, EnumBase.TOP, EnumCover.GRAPEVINE      ),
		TOP_GRAPEVINE_FRUIT( 2, EnumBase.TOP, EnumCover.GRAPEVINE_FRUIT),
		TOP_LIFEVINE       ( 3, EnumBase.TOP, EnumCover.LIFEVINE       ),
		TOP_LIFEVINE_FRUIT ( 4, EnumBase.TOP, EnumCover.LIFEVINE_FRUIT ),
		TOP_DEATHVINE      ( 5, EnumBase.TOP, EnumCover.DEATHVINE      ),
		TOP_DEATHVINE_FRUIT( 6, EnumBase.TOP, EnumCover.DEATHVINE_FRUIT),
		
		WALL_NONE           ( 7, EnumBase.WALL, EnumCover.NONE           ),
		WALL_GRAPEVINE      ( 8, EnumBase.WALL, EnumCover.GRAPEVINE      ),
		WALL_GRAPEVINE_FRUIT( 9, EnumBase.WALL, EnumCover.GRAPEVINE_FRUIT),
		WALL_LIFEVINE       (10, EnumBase.WALL, EnumCover.LIFEVINE       ),
		WALL_LIFEVINE_FRUIT (11, EnumBase.WALL, EnumCover.LIFEVINE_FRUIT ),
		WALL_DEATHVINE      (12, EnumBase.WALL, EnumCover.DEATHVINE      ),
		WALL_DEATHVINE_FRUIT(13, EnumBase.WALL, EnumCover.DEATHVINE_FRUIT),
		
		/**
		 * Gates have no fruit variants, and all four share value 14, so only GATE_NONE round-trips
		 * through metadata.
		 */
		GATE_NONE     (14, EnumBase.GATE, EnumCover.NONE           ),
		GATE_GRAPEVINE(14, EnumBase.GATE, EnumCover.GRAPEVINE      ),
		GATE_LIFEVINE (14, EnumBase.GATE, EnumCover.LIFEVINE       ),
		GATE_DEATHVINE(14, EnumBase.GATE, EnumCover.DEATHVINE      )
		;
		
		private final byte value;
		private final EnumBase base;
		private final EnumCover cover;
		
		EnumType(int value, EnumBase base, EnumCover cover)
		{
			this.value = (byte)value;
			this.base = base;
			this.cover = cover;
		}
		
		public byte getValue()
		{
			return this.value;
		}
		
		public EnumBase getBaseType()
		{
			return this.base;
		}
		
		public EnumCover getCoverType()
		{
			return this.cover;
		}
		
		/**
		 * Fifteen slots cover values 0 to 14.
		 */
		private static final EnumType[] array = new EnumType[15];

		static
		{
			for (EnumType value : EnumType.values()) array[value.getValue()] = value;
			// all gate variants share value 14, which stands for the bare gate
			array[14] = GATE_NONE;
		}
		
		public static EnumType byValue(int value)
		{
			// Anything below 1 or above 14 becomes 0; for example, byValue(15) and byValue(-3)
			// both give TOP_NONE.
			value = value < array.length && value >= 1 ? value : 0;
			EnumType type = array[value];
			return type == null ? EnumType.TOP_NONE : type;
		}
		
		public static EnumType withTypes(EnumBase base, EnumCover cover)
		{
			// Gates are matched by name, because their shared value 14 cannot encode a cover; a
			// fruit cover maps to the bare-vine gate.
			if (base == EnumBase.GATE)
			{
				switch (cover)
				{
					case NONE:       return GATE_NONE;
					case GRAPEVINE: case GRAPEVINE_FRUIT: return GATE_GRAPEVINE;
					case LIFEVINE:  case LIFEVINE_FRUIT:  return GATE_LIFEVINE;
					case DEATHVINE: case DEATHVINE_FRUIT: return GATE_DEATHVINE;
					default: break;
				}
			}
			
			// A null base or cover counts as 0; for example, withTypes(null, LIFEVINE) gives value
			// 3, which is TOP_LIFEVINE.
			int value = (base != null ? base.getValue() : 0) + (cover != null ? cover.getValue() : 0);
			return EnumType.byValue(value);
		}

		@Override
		public String func_176610_l()
		{
			return this.toString();
		}
		
		@Override
		public String toString()
		{
			return this.name().toLowerCase();
		}
	}
}
