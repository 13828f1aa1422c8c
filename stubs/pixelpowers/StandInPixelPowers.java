// Stand-in for PixelPowers itself: reads the food data messages sent to it ("item,metadata,?b,b,b,b,b": five diet flags).
package pixelpowers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;

import net.minecraftforge.fml.common.event.FMLInterModComms.IMCMessage;

public class StandInPixelPowers
{
	/** Diet flags by "item@metadata". */
	public static final Map<String, boolean[]> foodData = new HashMap<String, boolean[]>();

	public static void receiveIMC(List<IMCMessage> messages)
	{
		for (IMCMessage message : messages)
		{
			if (!message.key.equals("addFoodData") || !message.isStringMessage()) continue;
			String[] data = message.getStringValue().split(",");
			if (data.length != 7)
			{
				LogManager.getLogger("pixelpowers").error("Invalid addFoodData from {}: {}", message.getSender(), message.getStringValue());
				continue;
			}
			boolean[] diet = new boolean[5];
			for (int i = 0; i < 5; i++) diet[i] = Boolean.parseBoolean(data[i + 2].replace("?", ""));
			foodData.put(data[0] + "@" + Integer.parseInt(data[1]), diet);
		}
	}
}
