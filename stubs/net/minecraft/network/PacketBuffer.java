// Stand-in for Minecraft's PacketBuffer: a ByteBuf wrapper with the string, item stack and NBT writers this mod calls.
package net.minecraft.network;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class PacketBuffer extends ByteBuf
{
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf wrapped) { this.buf = wrapped; }

	// -- Minecraft's readers and writers ==================================================================================

	public PacketBuffer func_150787_b(int value)
	{
		while ((value & -128) != 0)
		{
			writeByte(value & 127 | 128);
			value >>>= 7;
		}
		writeByte(value);
		return this;
	}

	public int func_150792_a()
	{
		int value = 0;
		int bytes = 0;
		byte read;
		do
		{
			read = readByte();
			value |= (read & 127) << bytes++ * 7;
			if (bytes > 5) throw new RuntimeException("VarInt too big");
		}
		while ((read & 128) == 128);
		return value;
	}

	/** Writes the string as UTF-8 bytes after their count. */
	public PacketBuffer func_180714_a(String string)
	{
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		if (bytes.length > 32767) throw new EncoderException("String too big (was " + bytes.length + " bytes encoded, max 32767)");
		func_150787_b(bytes.length);
		writeBytes(bytes);
		return this;
	}

	public String func_150789_c(int maxLength)
	{
		int length = func_150792_a();
		if (length > maxLength * 4) throw new DecoderException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 4 + ")");
		if (length < 0) throw new DecoderException("The received encoded string buffer length is less than zero! Weird string!");
		String string = toString(readerIndex(), length, StandardCharsets.UTF_8);
		readerIndex(readerIndex() + length);
		if (string.length() > maxLength) throw new DecoderException("The received string length is longer than maximum allowed (" + length + " > " + maxLength + ")");
		return string;
	}

	/** Writes a presence flag, then the stack as its saved compound (item name, count, damage and tag). */
	public PacketBuffer func_150788_a(ItemStack stack)
	{
		// Minecraft writes a short item id (-1 for empty), a count byte, a damage short and the
		// share tag, while this stub writes a flag and the full saved compound, so its bytes
		// differ.
		writeBoolean(!stack.func_190926_b());
		if (!stack.func_190926_b()) func_150786_a(stack.func_77955_b(new NBTTagCompound()));
		return this;
	}

	public ItemStack func_150791_c() throws IOException
	{
		// Reads only the layout this stub writes, not the one Minecraft writes.
		if (!readBoolean()) return ItemStack.field_190927_a;
		return new ItemStack(func_150793_b());
	}

	public PacketBuffer func_150786_a(NBTTagCompound compound)
	{
		if (compound == null) writeByte(0);
		else writeTag(compound);
		return this;
	}

	public NBTTagCompound func_150793_b() throws IOException
	{
		byte type = readByte();
		if (type == 0) return null;
		if (type != 10) throw new IOException("Root tag must be a named compound tag");
		// No size or depth limit applies here, while Minecraft reads through a 2097152-byte size
		// tracker and rejects nesting deeper than 512.
		return (NBTTagCompound) readPayload(type);
	}

	private void writeTag(NBTBase tag)
	{
		// Minecraft follows this type byte with the tag's name, at the root too, while here a
		// compound writes each key before the type and the root has no name.
		writeByte(tag.func_74732_a());
		writePayload(tag);
	}

	private void writePayload(NBTBase tag)
	{
		if (tag instanceof NBTTagCompound)
		{
			NBTTagCompound compound = (NBTTagCompound) tag;
			// A varint entry count comes first here, while Minecraft gives no count and ends a
			// compound with a 0 type byte.
			func_150787_b(compound.func_150296_c().size());
			for (String key : compound.func_150296_c())
			{
				func_180714_a(key);
				writeTag(compound.func_74781_a(key));
			}
		}
		else if (tag instanceof NBTTagList)
		{
			NBTTagList list = (NBTTagList) tag;
			// Minecraft writes the element type once and an int count, then bare payloads, while
			// here a varint count comes first and each element carries its own type byte.
			func_150787_b(list.func_74745_c());
			for (int index = 0; index < list.func_74745_c(); index++) writeTag(list.func_179238_g(index));
		}
		else
		{
			Object value = ((NBTBase.Value) tag).get();
			switch (tag.func_74732_a())
			{
				case 1: writeByte((Byte) value); break;
				case 2: writeShort((Short) value); break;
				case 3: writeInt((Integer) value); break;
				case 4: writeLong((Long) value); break;
				case 5: writeFloat((Float) value); break;
				case 6: writeDouble((Double) value); break;
				// NBT strings go through this stub's varint-counted UTF-8 writer with its
				// 32767-byte cap, while Minecraft uses writeUTF, with a two-byte length and
				// modified UTF-8.
				case 8: func_180714_a((String) value); break;
				case 11:
					int[] ints = (int[]) value;
					// The length is a varint here and an int in Minecraft.
					func_150787_b(ints.length);
					for (int i : ints) writeInt(i);
					break;
				// Types 7 and 12, the byte and long arrays that Minecraft supports, throw here.
				default: throw new EncoderException("Unknown tag type " + tag.func_74732_a());
			}
		}
	}

	private NBTBase readPayload(byte type) throws IOException
	{
		// Reads only the layout writePayload makes, so NBT bytes from Minecraft's writer misparse
		// here.
		switch (type)
		{
			case 1: return new NBTBase.Value(type, readByte());
			case 2: return new NBTBase.Value(type, readShort());
			case 3: return new NBTBase.Value(type, readInt());
			case 4: return new NBTBase.Value(type, readLong());
			case 5: return new NBTBase.Value(type, readFloat());
			case 6: return new NBTBase.Value(type, readDouble());
			case 8: return new NBTBase.Value(type, func_150789_c(32767));
			case 11:
				int[] ints = new int[func_150792_a()];
				for (int i = 0; i < ints.length; i++) ints[i] = readInt();
				return new NBTBase.Value(type, ints);
			case 9:
				NBTTagList list = new NBTTagList();
				int size = func_150792_a();
				for (int i = 0; i < size; i++) list.func_74742_a(readPayload(readByte()));
				return list;
			case 10:
				NBTTagCompound compound = new NBTTagCompound();
				int count = func_150792_a();
				for (int i = 0; i < count; i++)
				{
					String key = func_150789_c(32767);
					compound.func_74782_a(key, readPayload(readByte()));
				}
				return compound;
			default: throw new IOException("Unknown tag type " + type);
		}
	}

	// -- ByteBuf, handed to the wrapped buffer ============================================================================

	@Override
	public ByteBufAllocator alloc() { return buf.alloc(); }
	@Override
	public byte[] array() { return buf.array(); }
	@Override
	public int arrayOffset() { return buf.arrayOffset(); }
	@Override
	public ByteBuf asReadOnly() { return buf.asReadOnly(); }
	@Override
	public int bytesBefore(byte p0) { return buf.bytesBefore(p0); }
	@Override
	public int bytesBefore(int p0, byte p1) { return buf.bytesBefore(p0, p1); }
	@Override
	public int bytesBefore(int p0, int p1, byte p2) { return buf.bytesBefore(p0, p1, p2); }
	@Override
	public int capacity() { return buf.capacity(); }
	@Override
	public ByteBuf capacity(int p0) { return buf.capacity(p0); }
	@Override
	public ByteBuf clear() { return buf.clear(); }
	@Override
	public int compareTo(ByteBuf p0) { return buf.compareTo(p0); }
	@Override
	public ByteBuf copy() { return buf.copy(); }
	@Override
	public ByteBuf copy(int p0, int p1) { return buf.copy(p0, p1); }
	@Override
	public ByteBuf discardReadBytes() { return buf.discardReadBytes(); }
	@Override
	public ByteBuf discardSomeReadBytes() { return buf.discardSomeReadBytes(); }
	@Override
	public ByteBuf duplicate() { return buf.duplicate(); }
	@Override
	public int ensureWritable(int p0, boolean p1) { return buf.ensureWritable(p0, p1); }
	@Override
	public ByteBuf ensureWritable(int p0) { return buf.ensureWritable(p0); }
	@Override
	public boolean equals(Object p0) { return buf.equals(p0); }
	@Override
	public int forEachByte(int p0, int p1, io.netty.util.ByteProcessor p2) { return buf.forEachByte(p0, p1, p2); }
	@Override
	public int forEachByte(io.netty.util.ByteProcessor p0) { return buf.forEachByte(p0); }
	@Override
	public int forEachByteDesc(int p0, int p1, io.netty.util.ByteProcessor p2) { return buf.forEachByteDesc(p0, p1, p2); }
	@Override
	public int forEachByteDesc(io.netty.util.ByteProcessor p0) { return buf.forEachByteDesc(p0); }
	@Override
	public boolean getBoolean(int p0) { return buf.getBoolean(p0); }
	@Override
	public byte getByte(int p0) { return buf.getByte(p0); }
	@Override
	public ByteBuf getBytes(int p0, byte[] p1, int p2, int p3) { return buf.getBytes(p0, p1, p2, p3); }
	@Override
	public ByteBuf getBytes(int p0, byte[] p1) { return buf.getBytes(p0, p1); }
	@Override
	public ByteBuf getBytes(int p0, ByteBuf p1, int p2, int p3) { return buf.getBytes(p0, p1, p2, p3); }
	@Override
	public ByteBuf getBytes(int p0, ByteBuf p1, int p2) { return buf.getBytes(p0, p1, p2); }
	@Override
	public ByteBuf getBytes(int p0, ByteBuf p1) { return buf.getBytes(p0, p1); }
	@Override
	public ByteBuf getBytes(int p0, java.io.OutputStream p1, int p2) throws java.io.IOException { return buf.getBytes(p0, p1, p2); }
	@Override
	public ByteBuf getBytes(int p0, java.nio.ByteBuffer p1) { return buf.getBytes(p0, p1); }
	@Override
	public int getBytes(int p0, java.nio.channels.FileChannel p1, long p2, int p3) throws java.io.IOException { return buf.getBytes(p0, p1, p2, p3); }
	@Override
	public int getBytes(int p0, java.nio.channels.GatheringByteChannel p1, int p2) throws java.io.IOException { return buf.getBytes(p0, p1, p2); }
	@Override
	public char getChar(int p0) { return buf.getChar(p0); }
	@Override
	public CharSequence getCharSequence(int p0, int p1, java.nio.charset.Charset p2) { return buf.getCharSequence(p0, p1, p2); }
	@Override
	public double getDouble(int p0) { return buf.getDouble(p0); }
	@Override
	public float getFloat(int p0) { return buf.getFloat(p0); }
	@Override
	public int getInt(int p0) { return buf.getInt(p0); }
	@Override
	public int getIntLE(int p0) { return buf.getIntLE(p0); }
	@Override
	public long getLong(int p0) { return buf.getLong(p0); }
	@Override
	public long getLongLE(int p0) { return buf.getLongLE(p0); }
	@Override
	public int getMedium(int p0) { return buf.getMedium(p0); }
	@Override
	public int getMediumLE(int p0) { return buf.getMediumLE(p0); }
	@Override
	public short getShort(int p0) { return buf.getShort(p0); }
	@Override
	public short getShortLE(int p0) { return buf.getShortLE(p0); }
	@Override
	public short getUnsignedByte(int p0) { return buf.getUnsignedByte(p0); }
	@Override
	public long getUnsignedInt(int p0) { return buf.getUnsignedInt(p0); }
	@Override
	public long getUnsignedIntLE(int p0) { return buf.getUnsignedIntLE(p0); }
	@Override
	public int getUnsignedMedium(int p0) { return buf.getUnsignedMedium(p0); }
	@Override
	public int getUnsignedMediumLE(int p0) { return buf.getUnsignedMediumLE(p0); }
	@Override
	public int getUnsignedShort(int p0) { return buf.getUnsignedShort(p0); }
	@Override
	public int getUnsignedShortLE(int p0) { return buf.getUnsignedShortLE(p0); }
	@Override
	public boolean hasArray() { return buf.hasArray(); }
	@Override
	public boolean hasMemoryAddress() { return buf.hasMemoryAddress(); }
	@Override
	public int hashCode() { return buf.hashCode(); }
	@Override
	public int indexOf(int p0, int p1, byte p2) { return buf.indexOf(p0, p1, p2); }
	@Override
	public java.nio.ByteBuffer internalNioBuffer(int p0, int p1) { return buf.internalNioBuffer(p0, p1); }
	@Override
	public boolean isDirect() { return buf.isDirect(); }
	@Override
	public boolean isReadOnly() { return buf.isReadOnly(); }
	@Override
	public boolean isReadable() { return buf.isReadable(); }
	@Override
	public boolean isReadable(int p0) { return buf.isReadable(p0); }
	@Override
	public boolean isWritable() { return buf.isWritable(); }
	@Override
	public boolean isWritable(int p0) { return buf.isWritable(p0); }
	@Override
	public ByteBuf markReaderIndex() { return buf.markReaderIndex(); }
	@Override
	public ByteBuf markWriterIndex() { return buf.markWriterIndex(); }
	@Override
	public int maxCapacity() { return buf.maxCapacity(); }
	@Override
	public int maxWritableBytes() { return buf.maxWritableBytes(); }
	@Override
	public long memoryAddress() { return buf.memoryAddress(); }
	@Override
	public java.nio.ByteBuffer nioBuffer() { return buf.nioBuffer(); }
	@Override
	public java.nio.ByteBuffer nioBuffer(int p0, int p1) { return buf.nioBuffer(p0, p1); }
	@Override
	public int nioBufferCount() { return buf.nioBufferCount(); }
	@Override
	public java.nio.ByteBuffer[] nioBuffers() { return buf.nioBuffers(); }
	@Override
	public java.nio.ByteBuffer[] nioBuffers(int p0, int p1) { return buf.nioBuffers(p0, p1); }
	@Override
	public java.nio.ByteOrder order() { return buf.order(); }
	@Override
	public ByteBuf order(java.nio.ByteOrder p0) { return buf.order(p0); }
	@Override
	public boolean readBoolean() { return buf.readBoolean(); }
	@Override
	public byte readByte() { return buf.readByte(); }
	@Override
	public ByteBuf readBytes(byte[] p0, int p1, int p2) { return buf.readBytes(p0, p1, p2); }
	@Override
	public ByteBuf readBytes(byte[] p0) { return buf.readBytes(p0); }
	@Override
	public ByteBuf readBytes(ByteBuf p0, int p1, int p2) { return buf.readBytes(p0, p1, p2); }
	@Override
	public ByteBuf readBytes(ByteBuf p0, int p1) { return buf.readBytes(p0, p1); }
	@Override
	public ByteBuf readBytes(ByteBuf p0) { return buf.readBytes(p0); }
	@Override
	public ByteBuf readBytes(java.io.OutputStream p0, int p1) throws java.io.IOException { return buf.readBytes(p0, p1); }
	@Override
	public ByteBuf readBytes(java.nio.ByteBuffer p0) { return buf.readBytes(p0); }
	@Override
	public int readBytes(java.nio.channels.FileChannel p0, long p1, int p2) throws java.io.IOException { return buf.readBytes(p0, p1, p2); }
	@Override
	public ByteBuf readBytes(int p0) { return buf.readBytes(p0); }
	@Override
	public int readBytes(java.nio.channels.GatheringByteChannel p0, int p1) throws java.io.IOException { return buf.readBytes(p0, p1); }
	@Override
	public char readChar() { return buf.readChar(); }
	@Override
	public CharSequence readCharSequence(int p0, java.nio.charset.Charset p1) { return buf.readCharSequence(p0, p1); }
	@Override
	public double readDouble() { return buf.readDouble(); }
	@Override
	public float readFloat() { return buf.readFloat(); }
	@Override
	public int readInt() { return buf.readInt(); }
	@Override
	public int readIntLE() { return buf.readIntLE(); }
	@Override
	public long readLong() { return buf.readLong(); }
	@Override
	public long readLongLE() { return buf.readLongLE(); }
	@Override
	public int readMedium() { return buf.readMedium(); }
	@Override
	public int readMediumLE() { return buf.readMediumLE(); }
	@Override
	public ByteBuf readRetainedSlice(int p0) { return buf.readRetainedSlice(p0); }
	@Override
	public short readShort() { return buf.readShort(); }
	@Override
	public short readShortLE() { return buf.readShortLE(); }
	@Override
	public ByteBuf readSlice(int p0) { return buf.readSlice(p0); }
	@Override
	public short readUnsignedByte() { return buf.readUnsignedByte(); }
	@Override
	public long readUnsignedInt() { return buf.readUnsignedInt(); }
	@Override
	public long readUnsignedIntLE() { return buf.readUnsignedIntLE(); }
	@Override
	public int readUnsignedMedium() { return buf.readUnsignedMedium(); }
	@Override
	public int readUnsignedMediumLE() { return buf.readUnsignedMediumLE(); }
	@Override
	public int readUnsignedShort() { return buf.readUnsignedShort(); }
	@Override
	public int readUnsignedShortLE() { return buf.readUnsignedShortLE(); }
	@Override
	public int readableBytes() { return buf.readableBytes(); }
	@Override
	public int readerIndex() { return buf.readerIndex(); }
	@Override
	public ByteBuf readerIndex(int p0) { return buf.readerIndex(p0); }
	@Override
	public int refCnt() { return buf.refCnt(); }
	@Override
	public boolean release() { return buf.release(); }
	@Override
	public boolean release(int p0) { return buf.release(p0); }
	@Override
	public ByteBuf resetReaderIndex() { return buf.resetReaderIndex(); }
	@Override
	public ByteBuf resetWriterIndex() { return buf.resetWriterIndex(); }
	@Override
	public ByteBuf retain() { return buf.retain(); }
	@Override
	public ByteBuf retain(int p0) { return buf.retain(p0); }
	@Override
	public ByteBuf retainedDuplicate() { return buf.retainedDuplicate(); }
	@Override
	public ByteBuf retainedSlice() { return buf.retainedSlice(); }
	@Override
	public ByteBuf retainedSlice(int p0, int p1) { return buf.retainedSlice(p0, p1); }
	@Override
	public ByteBuf setBoolean(int p0, boolean p1) { return buf.setBoolean(p0, p1); }
	@Override
	public ByteBuf setByte(int p0, int p1) { return buf.setByte(p0, p1); }
	@Override
	public ByteBuf setBytes(int p0, byte[] p1, int p2, int p3) { return buf.setBytes(p0, p1, p2, p3); }
	@Override
	public ByteBuf setBytes(int p0, byte[] p1) { return buf.setBytes(p0, p1); }
	@Override
	public ByteBuf setBytes(int p0, ByteBuf p1, int p2, int p3) { return buf.setBytes(p0, p1, p2, p3); }
	@Override
	public ByteBuf setBytes(int p0, ByteBuf p1, int p2) { return buf.setBytes(p0, p1, p2); }
	@Override
	public ByteBuf setBytes(int p0, ByteBuf p1) { return buf.setBytes(p0, p1); }
	@Override
	public int setBytes(int p0, java.io.InputStream p1, int p2) throws java.io.IOException { return buf.setBytes(p0, p1, p2); }
	@Override
	public ByteBuf setBytes(int p0, java.nio.ByteBuffer p1) { return buf.setBytes(p0, p1); }
	@Override
	public int setBytes(int p0, java.nio.channels.FileChannel p1, long p2, int p3) throws java.io.IOException { return buf.setBytes(p0, p1, p2, p3); }
	@Override
	public int setBytes(int p0, java.nio.channels.ScatteringByteChannel p1, int p2) throws java.io.IOException { return buf.setBytes(p0, p1, p2); }
	@Override
	public ByteBuf setChar(int p0, int p1) { return buf.setChar(p0, p1); }
	@Override
	public int setCharSequence(int p0, CharSequence p1, java.nio.charset.Charset p2) { return buf.setCharSequence(p0, p1, p2); }
	@Override
	public ByteBuf setDouble(int p0, double p1) { return buf.setDouble(p0, p1); }
	@Override
	public ByteBuf setFloat(int p0, float p1) { return buf.setFloat(p0, p1); }
	@Override
	public ByteBuf setIndex(int p0, int p1) { return buf.setIndex(p0, p1); }
	@Override
	public ByteBuf setInt(int p0, int p1) { return buf.setInt(p0, p1); }
	@Override
	public ByteBuf setIntLE(int p0, int p1) { return buf.setIntLE(p0, p1); }
	@Override
	public ByteBuf setLong(int p0, long p1) { return buf.setLong(p0, p1); }
	@Override
	public ByteBuf setLongLE(int p0, long p1) { return buf.setLongLE(p0, p1); }
	@Override
	public ByteBuf setMedium(int p0, int p1) { return buf.setMedium(p0, p1); }
	@Override
	public ByteBuf setMediumLE(int p0, int p1) { return buf.setMediumLE(p0, p1); }
	@Override
	public ByteBuf setShort(int p0, int p1) { return buf.setShort(p0, p1); }
	@Override
	public ByteBuf setShortLE(int p0, int p1) { return buf.setShortLE(p0, p1); }
	@Override
	public ByteBuf setZero(int p0, int p1) { return buf.setZero(p0, p1); }
	@Override
	public ByteBuf skipBytes(int p0) { return buf.skipBytes(p0); }
	@Override
	public ByteBuf slice() { return buf.slice(); }
	@Override
	public ByteBuf slice(int p0, int p1) { return buf.slice(p0, p1); }
	@Override
	public String toString() { return buf.toString(); }
	@Override
	public String toString(java.nio.charset.Charset p0) { return buf.toString(p0); }
	@Override
	public String toString(int p0, int p1, java.nio.charset.Charset p2) { return buf.toString(p0, p1, p2); }
	@Override
	public ByteBuf touch() { return buf.touch(); }
	@Override
	public ByteBuf touch(Object p0) { return buf.touch(p0); }
	@Override
	public ByteBuf unwrap() { return buf.unwrap(); }
	@Override
	public int writableBytes() { return buf.writableBytes(); }
	@Override
	public ByteBuf writeBoolean(boolean p0) { return buf.writeBoolean(p0); }
	@Override
	public ByteBuf writeByte(int p0) { return buf.writeByte(p0); }
	@Override
	public ByteBuf writeBytes(byte[] p0, int p1, int p2) { return buf.writeBytes(p0, p1, p2); }
	@Override
	public ByteBuf writeBytes(byte[] p0) { return buf.writeBytes(p0); }
	@Override
	public ByteBuf writeBytes(ByteBuf p0, int p1, int p2) { return buf.writeBytes(p0, p1, p2); }
	@Override
	public ByteBuf writeBytes(ByteBuf p0, int p1) { return buf.writeBytes(p0, p1); }
	@Override
	public ByteBuf writeBytes(ByteBuf p0) { return buf.writeBytes(p0); }
	@Override
	public int writeBytes(java.io.InputStream p0, int p1) throws java.io.IOException { return buf.writeBytes(p0, p1); }
	@Override
	public ByteBuf writeBytes(java.nio.ByteBuffer p0) { return buf.writeBytes(p0); }
	@Override
	public int writeBytes(java.nio.channels.FileChannel p0, long p1, int p2) throws java.io.IOException { return buf.writeBytes(p0, p1, p2); }
	@Override
	public int writeBytes(java.nio.channels.ScatteringByteChannel p0, int p1) throws java.io.IOException { return buf.writeBytes(p0, p1); }
	@Override
	public ByteBuf writeChar(int p0) { return buf.writeChar(p0); }
	@Override
	public int writeCharSequence(CharSequence p0, java.nio.charset.Charset p1) { return buf.writeCharSequence(p0, p1); }
	@Override
	public ByteBuf writeDouble(double p0) { return buf.writeDouble(p0); }
	@Override
	public ByteBuf writeFloat(float p0) { return buf.writeFloat(p0); }
	@Override
	public ByteBuf writeInt(int p0) { return buf.writeInt(p0); }
	@Override
	public ByteBuf writeIntLE(int p0) { return buf.writeIntLE(p0); }
	@Override
	public ByteBuf writeLong(long p0) { return buf.writeLong(p0); }
	@Override
	public ByteBuf writeLongLE(long p0) { return buf.writeLongLE(p0); }
	@Override
	public ByteBuf writeMedium(int p0) { return buf.writeMedium(p0); }
	@Override
	public ByteBuf writeMediumLE(int p0) { return buf.writeMediumLE(p0); }
	@Override
	public ByteBuf writeShort(int p0) { return buf.writeShort(p0); }
	@Override
	public ByteBuf writeShortLE(int p0) { return buf.writeShortLE(p0); }
	@Override
	public ByteBuf writeZero(int p0) { return buf.writeZero(p0); }
	@Override
	public int writerIndex() { return buf.writerIndex(); }
	@Override
	public ByteBuf writerIndex(int p0) { return buf.writerIndex(p0); }
}
