// Stand-in for Baubles' API: only the members this mod calls.
package baubles.api;

public enum BaubleType
{
	AMULET, RING, BELT, TRINKET, HEAD, BODY, CHARM;
}
