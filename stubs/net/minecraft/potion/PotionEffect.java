// Stand-in for Minecraft's PotionEffect: only the members this mod calls.
package net.minecraft.potion;

public class PotionEffect
{
	private final Potion potion;
	private int duration;
	private int amplifier;

	public PotionEffect(Potion potion) { this(potion, 0, 0); }

	public PotionEffect(Potion potion, int duration) { this(potion, duration, 0); }

	public PotionEffect(Potion potion, int duration, int amplifier)
	{
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	/**
	 * The ambient and particle flags are dropped here, unlike Minecraft, which keeps them.
	 */
	public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) { this(potion, duration, amplifier); }

	/** A stronger or, at the same strength, longer effect replaces this one's strength and time. */
	public void func_76452_a(PotionEffect other)
	{
		if (other.amplifier > this.amplifier) { this.amplifier = other.amplifier; this.duration = other.duration; }
		else if (other.amplifier == this.amplifier && this.duration < other.duration) this.duration = other.duration;
	}

	/** One tick: applies the effect when the potion is ready, then counts down; false once it has run out. */
	public boolean func_76455_a(net.minecraft.entity.EntityLivingBase entity)
	{
		if (this.duration > 0)
		{
			if (this.potion.func_76397_a(this.duration, this.amplifier)) this.potion.func_76394_a(entity, this.amplifier);
			--this.duration;
		}
		return this.duration > 0;
	}

	public Potion func_188419_a() { return potion; }
	public int func_76459_b() { return duration; }
	public int func_76458_c() { return amplifier; }

	@Override
	public String toString() { return potion + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
