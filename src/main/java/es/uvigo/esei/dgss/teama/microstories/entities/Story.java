package es.uvigo.esei.dgss.teama.microstories.entities;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A micro story.
 */
@Entity
public class Story implements Serializable {
	private static final long serialVersionUID = 1L;
	
	// The story identifier
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	
	// The title
	private String title;
	
	// The author
	private String author;
	
	// The date and time of publication
	@Temporal(TemporalType.TIMESTAMP)
	private Date publicationDate;
	
	// The genre
	@Enumerated(EnumType.STRING)
	private Genre genre;
	
	// The main theme
	@Enumerated(EnumType.STRING)
	private Theme themeA;
	
	// The second theme, null when there is none
	@Enumerated(EnumType.STRING)
	private Theme themeB;
	
	// The story text
	@Lob
	private String content;
	
	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}
	
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	
	/**
	 * @return the author
	 */
	public String getAuthor() {
		return author;
	}
	
	/**
	 * @return the publicationDate
	 */
	public Date getPublicationDate() {
		return publicationDate;
	}
	
	/**
	 * @return the genre
	 */
	public Genre getGenre() {
		return genre;
	}
	
	/**
	 * @return the themeA
	 */
	public Theme getThemeA() {
		return themeA;
	}
	
	/**
	 * @return the themeB, null when there is none
	 */
	public Theme getThemeB() {
		return themeB;
	}
	
	/**
	 * @return the story content
	 */
	public String getContent() {
		return content;
	}
}
