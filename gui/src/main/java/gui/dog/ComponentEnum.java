package gui.dog;

/**
 * The kinds of parts a domain graph is made of.
 */
public enum ComponentEnum
{
    /**
     * Protein
     */
    Protein,
    /**
     * Domain
     */
    Domain,
    /**
     * Site
     */
    Site,
    /**
     * Note
     */
    Note;
}
