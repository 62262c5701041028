import es.uvigo.esei.dgss.teama.microstories.entities.Genre;
import es.uvigo.esei.dgss.teama.microstories.entities.Story;
import es.uvigo.esei.dgss.teama.microstories.entities.Theme;
import es.uvigo.esei.dgss.teama.microstories.service.StoryEJB;

import java.io.Serializable;
import java.util.Date;

import javax.enterprise.context.SessionScoped;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * The ReadStoryManagedBean is a CDI managed bean for ReadStory web page.
 */
@Named(value = "ReadStoryManagedBean")
@SessionScoped
public class ReadStoryManagedBean implements Serializable {
	private Story result;
	@Inject
	StoryEJB storyService;
	private String title;
	private String author;
	private Date publicationDate;
	private Genre genre;
	private Theme themeA;
	private Theme themeB;
	private String content;

	/**
	 * @return the result story
	 */
	public Story getResult() {
		return result;
	}

	/**
	 * @param result Set the result
	 */
	public void setResult(Story result) {
		this.result = result;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the author
	 */
	public String getAuthor() {
		return author;
	}

	/**
	 * @param author the author to set
	 */
	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * @return the publicationDate
	 */
	public Date getPublicationDate() {
		return publicationDate;
	}

	/**
	 * @param publicationDate the publicationDate to set
	 */
	public void setPublicationDate(Date publicationDate) {
		this.publicationDate = publicationDate;
	}

	/**
	 * @return the genre
	 */
	public Genre getGenre() {
		return genre;
	}

	/**
	 * @param genre the genre to set
	 */
	public void setGenre(Genre genre) {
		this.genre = genre;
	}

	/**
	 * @return the themeA
	 */
	public Theme getThemeA() {
		return themeA;
	}

	/**
	 * @return the themeA for show in output component
	 */
	public String getThemeAString() {
		// Throws if themeA is null, as before any story has been loaded.
		return themeA.getName();
	}
	
	/**
	 * @param themeA the themeA to set
	 */
	public void setThemeA(Theme themeA) {
		this.themeA = themeA;
	}

	/**
	 * @return the theme column 2
	 */
	public Theme getThemeB() {
		return themeB;
	}

	/**
	 * @param themeB the theme to set in column 2
	 */
	public void setThemeB(Theme themeB) {
		this.themeB = themeB;
	}

	/**
	 * @return the story content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content the story content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}
	
	/**
	 * @return "NO" when there is no second theme, otherwise the text of both themes
	 */
	public String hasSecondTheme(){
		if (getThemeB() == null) {
			return "NO";
		} else {
			// Any value other than "NO" means a second theme exists; themeB is written before
			// themeA.
			return "Themes:  " + getThemeB().getName() + " " + getThemeA().getName();
		}
	}
	
	/**
	 * @return the text for show in input title component of themes columns
	 */
	public String getThemes(){
		String toret;
		if (getThemeB() == null) {
			// Requires themeA to be set even when there is no second theme.
			toret = "Theme: " + getThemeA().getName();
		} else {
			toret = "Themes:  " + getThemeB().getName() + " " + getThemeA().getName();
		}
		return toret;
	}
	
	/**
	 * @return the Genre name
	 */
	public String getGenreName () {
		// Throws if no genre has been loaded yet.
		return getGenre().getName();
	}
	
	/**
	 * Loads the data of the story given by the storyIdParam request parameter
	 * into the bean's properties.
	 */
	public void doFindById() {
		// A missing storyIdParam makes parseLong throw.
		String idStory = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get("storyIdParam");
	    Story storyById = storyService.getStory(Long.parseLong(idStory));
	    
	    // Load bean properties from result story
	    setAuthor(storyById.getAuthor());
	    // The values are copied into this session-scoped bean, so they stay shown across requests
	    // until another story is loaded.
	    setContent(storyById.getContent());
	    setGenre(storyById.getGenre());
	    setPublicationDate(storyById.getPublicationDate());
	    setThemeA(storyById.getThemeA());
	    setThemeB(storyById.getThemeB());
	    setTitle(storyById.getTitle());
	}
}
