import es.uvigo.esei.dgss.teama.microstories.entities.Story;
import es.uvigo.esei.dgss.teama.microstories.entities.Theme;
import es.uvigo.esei.dgss.teama.microstories.service.StoryEJB;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.annotation.PostConstruct;
import javax.enterprise.context.SessionScoped;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * The Class ListStoryManagedBean.
 */
@Named(value = "listStoryManagedBean")
@SessionScoped
public class ListStoryManagedBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	// Atributes
	// Maximum number of stories to show in each search page
	private final int MAX_STORIES_PAGE = 10;
	
	// Maximum number of characters to show in the description
	private final int MAX_LENGHT_DESCRIPTION = 60;
	
	// Date format to show
	private final String PUBLICATION_DATE_FORMAT = "dd/MM/yyyy - HH:mm:ss";
		
	// The story list.
	private List<Story> storyList;
	
	// The search text.
	private String searchText;
	
	// The actual index of the search result's page.
	private int actualIndex;
	
	// The number of search result's pages.
	private int numPages;	
	
	// The Story Service.
	@Inject
	private StoryEJB storyService;
	
	/**
	 * Class Constructor
	 */
	public ListStoryManagedBean() {
		super();
	}

	/**
	 * Executed just after the dependency injection process.
	 */
	@PostConstruct
	public void init() {
		// With no search text the most recent stories are listed; otherwise the list holds the
		// search results.
		if (searchText != null) {
	        storyList = storyService.searchByText(searchText);
	    } else {
	        storyList = storyService.listRecents();
	    }
		
		// Pages count from 1, so 0 means no page has been chosen yet and the first page is shown.
		if (actualIndex == 0) {
			actualIndex = 1;
		} else {
			// Page selected through the navigation links.
			String selectedPage = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get("selectedPage");
			// A missing or non-numeric selectedPage parameter makes parseInt throw.
			actualIndex = Integer.parseInt(selectedPage);
		}		
	}
	
	/**
	 * Clears the search text and its page count, reloads the recent stories and redirects to the
	 * index page.
	 */
	public void resetIndex() {
		searchText = null;
		numPages = 0;
		storyList = storyService.listRecents();
		try {
			FacesContext.getCurrentInstance().getExternalContext().redirect("index.xhtml");
		} catch (IOException ex) {
			ex.printStackTrace();		
		}		
	}
	
	/**
	 * Gets the stories list.
	 *
	 * @return The story list.
	 */
	public List<Story> getStoryList() {		
		return storyList;
	}
	
	/**
	 * Gets the text searched.
	 *
	 * @return The searchText
	 */
	public String getSearchText() {
		
		return searchText;
	}

	/**
	 * Sets the searchText and runs the search with it.
	 *
	 * @param searchText the new search text
	 */
	public void setSearchText(String searchText) {
		this.searchText = searchText;
		storyList = storyService.searchByText(this.searchText);
		
		// Get number of pages
		int numStories = storyList.size();
		// Page count is the ceiling of stories per page: 25 stories give 3 pages, 20 give 2 and 0
		// give 0.
		if (numStories % MAX_STORIES_PAGE == 0) {
			numPages = numStories/MAX_STORIES_PAGE;
		} else {
			numPages = numStories/MAX_STORIES_PAGE + 1;
		}
	}	
	
	/**
	 * Sets the story list.
	 *
	 * @param storyList The actual storyList
	 */
	public void setStoryList(List<Story> storyList) {
		this.storyList = storyList;		
	}
	
	/**
	 * Gets the story count.
	 *
	 * @return the story count
	 */
	public String getStoryCount() {	
		return Integer.toString(storyList.size());
	} 
	
	//---------------------------------------------------------------------
	//---------------------------------------------------------------------
	// LOGIC TO PAGE_NAVIGATION_BAR_LINKS
	//---------------------------------------------------------------------
	//---------------------------------------------------------------------
	/**
	 * Gets the actual index.
	 *
	 * @return the actual index
	 */
	public int getActualIndex() {
		return actualIndex;
	}

	/**
	 * Sets the actual index.
	 *
	 * @param actualIndex the new actual index
	 */
	public void setActualIndex(int actualIndex) {
		this.actualIndex = actualIndex;
	}

	/**
	 * Gets the num pages.
	 *
	 * @return the num pages
	 */
	public int getNumPages() {
		return numPages;
	}

	/**
	 * Sets the num pages.
	 *
	 * @param numPages the new num pages
	 */
	public void setNumPages(int numPages) {
		this.numPages = numPages;
	}
	
	/**
	 * Returns a list for the ui:repeat of the navigation bar.
	 * @return a list for the ui:repeat of the navigation bar.
	 */
	public List<Integer> getNumPagesAsList() {
		// With zero pages this is empty, so the navigation bar shows no links.
		return IntStream.rangeClosed(1,numPages).boxed().collect(Collectors.toList());
	}
	
	/**
	 * Returns true if page is selected
	 * 
	 * @return true if page is selected
	 */
	public String isActualPage(int page) {
		if(page == actualIndex) {			
			return "true";
		} else {
			return "false";
		}
	}	
		
	/**
	 * Returns a sublist
	 * 
	 * @return a sublist
	 */
	public List<Story> getStoryGroup() {
		// Page requested through the previous or next links
		String selectedPage = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get("selectedPage");
		// The index is taken from the request on every call, so a request without selectedPage
		// always returns to page 1.
		if (selectedPage == null) {
			actualIndex = 1;
		} else {
			actualIndex = Integer.parseInt(selectedPage);
		}
		
		// Page 3 gives start 20 and end 30; with 25 stories the end is cut to 25, leaving 5
		// stories on the last page.
		int startIndex = (actualIndex-1) * MAX_STORIES_PAGE;
		int endIndex = actualIndex * MAX_STORIES_PAGE;
		
		if (endIndex > storyList.size()) {
			endIndex = storyList.size();
		}
		
		// subList throws if the start is beyond the list size, as with a page number past the last
		// page.
		return storyList.subList(startIndex, endIndex);
	}
	
	/**
	 * Format the themes' element list for show more easily in the web page.
	 *
	 * @param themeA the element in theme column A
	 * @param themeB the themeB element
	 * @return formated element.
	 */
	public String formatThemes(Theme themeA, Theme themeB) {
		// themeA must not be null; themeB is optional and appended only when present.
		String toret = themeA.getName();
		if (themeB != null) {
			toret += ", " + themeB.getName();
		}
		return toret;
	}
	
	/**
	 * Receives the publication date in default format and converts to a format for show more easily in the web page. 
	 *
	 * @param publicationDate in default format. 
	 * @return the date in a more user friendly format.
	 */
	public String formatPublicationDate(Date publicationDate) {
		// A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; "HH"
		// prints the hour on a 24-hour clock, 00 to 23.
		SimpleDateFormat dateFormat = new SimpleDateFormat(PUBLICATION_DATE_FORMAT);
		return dateFormat.format(publicationDate);
	}
	
	/**
	 * Get the story descrpction and formated to show more easily in the StoryList RichList Component. 
	 *
	 * @param content the story content.
	 * @return the content, cut to its first 60 characters when it is longer.
	 */
	public String formatContent(String content) {
		// Content of up to 60 characters is returned whole; longer content is cut to its first 60,
		// so 75 characters become 60. Null content throws.
		if (content.length() <= MAX_LENGHT_DESCRIPTION) {
			return content;
		}  else {
			return content.substring(0,MAX_LENGHT_DESCRIPTION);
		}
	}
	
	/**
	 * Get the theme image for the Stories list.
	 *
	 * @param theme the theme for the story
	 * @return image path.
	 */
	public String getThemeImage(Theme theme) {
		String image;
		
		// A null theme makes the switch throw; any constant not listed falls back to the generic
		// cover image.
		switch (theme) {
			case ADVENTURES:
				image = "genre_adventures";	
				break;
			case CHILDRENS:
				image = "genre_childrens";	
				break;
			case HISTORY:
				image = "genre_history";	
				break;
			case HORROR:
				image = "genre_horror";	
				break;
			case ROMANCE:
				image = "genre_romance";	
				break;
			case SCIENCEFICTION:
				image = "genre_science_fiction";	
				break;
			case THRILLER:
				image = "genre_thriller";	
				break;
			default:
				image = "cover";	
				break;			
		}	
		// HORROR, for example, yields /resources/images/genre_horror.jpg.
		return ("/resources/images/" + image + ".jpg"); 
	}
}
