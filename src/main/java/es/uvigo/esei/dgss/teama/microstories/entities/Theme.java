package es.uvigo.esei.dgss.teama.microstories.entities;

/**
 * The themes of a story.
 */
public enum Theme {
	/** Adventures. */
	ADVENTURES("Adventures"),
	/** Children's stories. */
	CHILDRENS("Children's"),
	/** History. */
	HISTORY("History"),
	/** Horror. */
	HORROR("Horror"),
	/** Romance. */
	ROMANCE("Romance"),
	/** Science fiction. */
	SCIENCEFICTION("Science fiction"),
	/** Thriller. */
	THRILLER("Thriller");
	
	// The name to show in the web pages
	private final String name;
	
	/**
	 * Class Constructor
	 *
	 * @param name the name to show in the web pages
	 */
	Theme(String name) {
		this.name = name;
	}
	
	/**
	 * Gets the name to show in the web pages.
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}
}
