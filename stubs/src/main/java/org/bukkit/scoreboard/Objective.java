// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {

	private String displayName;
	private DisplaySlot displaySlot;
	private final Map<String, Score> scores = new LinkedHashMap<String, Score>();

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		displaySlot = slot;
	}

	public Score getScore(String entry) {
		if (!scores.containsKey(entry)) {
			scores.put(entry, new Score(entry));
		}
		return scores.get(entry);
	}

	/** The title, then the entries from the highest score to the lowest, as the sidebar shows them. */
	@Override
	public String toString() {
		List<Score> lines = new ArrayList<Score>(scores.values());
		lines.sort((a, b) -> b.getScore() - a.getScore());
		StringBuilder text = new StringBuilder(displayName);
		for (Score line : lines) {
			text.append(" | ").append(line.getEntry());
		}
		return text.toString();
	}
}
