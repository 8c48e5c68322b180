/*
 * Holds one kinase's name, group, family, subfamily and UniProt entry, filled by
 * InformationAnalyser from one line of its resource file, with no setters.
 */
package gui.classical;

public class Information {
  private String name;
  private String group;
  private String family;
  private String subfamily;
  private String uniprot;

  public Information(String name, String group, String family, String subfamily, String uniprot) {
    this.name = name;
    this.group = group;
    this.family = family;
    this.subfamily = subfamily;
    this.uniprot = uniprot;
  }

  public String getName() {
    return name;
  }

  public String getGroup() {
    return group;
  }

  public String getFamily() {
    return family;
  }

  public String getSubfamily() {
    return subfamily;
  }

  public String getUniprot() {
    return uniprot;
  }

  /**
   * Joins the fields as key=value pairs separated by tabs, for example Name=X, a tab, then
   * Group=Y.
   */
  public String toString() {
    return "Name=" + name + "	" + "Group=" + group + "	" + "Family=" + family + "	" + "Subfamily=" + subfamily + "	"
        + "UniProt=" + uniprot;
  }
}
