/*
 * Writes prediction results to a file, either as tab-separated text or as an HTML table, always
 * appending to what the file already holds. Both methods walk the same list of GPSResult objects
 * and treat a result at position -1 as a marker rather than a site. A marker with a non-empty
 * kinase name becomes a heading; a marker with an empty name becomes a blank line in text output
 * and adds nothing in HTML. A null list writes a short notice instead of rows.
 */
package gui.classical;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.LinkedList;

import prediction.GPSResult;

public class ResultWriter {

    private File file;

    /**
     * Prints scores and cutoffs with at most three decimals and no trailing zeros: 3.14159 becomes
     * 3.142 and 5.0 becomes 5.
     */
    private DecimalFormat format = new DecimalFormat("#0.###");

    public ResultWriter (File file){
        this.file = file;
    }

    public ResultWriter (String filePath){
        file = new File(filePath);
    }

    /**
     * 输出txt文件，制表符作为列分隔符
     */
    public void txtOutput(LinkedList resultList){
        try {
            // The file is opened in append mode, so the length check below sees only content that
            // was already there. The header is therefore written only into an empty or new file.
            FileWriter fw = new FileWriter(file, true);
            if (file.length() == 0)
                fw.append("Position\tCode\tKinase\tPeptide\tScore\tCutoff\r\n");
            if (resultList != null){
                for (Object obj : resultList){
                    GPSResult result = (GPSResult)obj;
                    // Position -1 marks a heading or a separator rather than a predicted site.
                    if (result.getPosition() == -1){
                        if (result.getKinase().equals("")){
                            fw.append("\r\n");
                            continue;
                        }
                        // Marker names are written alone on their line with no tab-separated
                        // fields.
                        fw.append(result.getKinase()+"\r\n");
                    }else fw.append(result+"\r\n");
                }
            }else
                fw.append("no site was predicted"+"\r\n");
            fw.flush();
            fw.close();
        } catch (IOException ex) {}
    }    

    public void htmlOutput(LinkedList resultList){
        try {
            // Appends, so each call adds a new HTML document after anything already in the file;
            // a null list leaves it unclosed.
            FileWriter fw = new FileWriter(file, true);
            fw.append("<html>\n<head>\n"
                    + "<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>\n"
                    + "<title></title>\n"
                    + "<style type='text/css'>\n"
                    + "<!--\n"
                    + ".STYLE1 {color: #FFFFFF}\n"
                    + ".STYLE2 {color: #FF0000}\n"
                    + "\n-->\n</style>\n</head>\n");
            fw.append("\n<body>\n"
                    + "<table width='780' border='0' align='center'>\n"
                    + "<tr>\n"
                    + "<td>\n");
            if (resultList != null){
                // The table and its header row are written only when there is a list.
                fw.append("<table width='780' border='1' cellpadding='0' cellspacing='0' bordercolor='#999999' bgcolor='#FFFFCC'>");
                fw.append("<tr>\n"
                        + "<th width='90' bgcolor='#000000' scope='col'><span class='STYLE1'>Position</span></th>\n");
                fw.append("<th width='50' bgcolor='#000000' scope='col'><span class='STYLE1'>Code</span></th>\n");
                fw.append("<th width='230' bgcolor='#000000' scope='col'><span class='STYLE1'>Kinase</span></th>\n");
                fw.append("<th width='210' bgcolor='#000000' scope='col'><span class='STYLE1'>Peptide</span></th>\n");
                fw.append("<th width='100' bgcolor='#000000' scope='col'><span class='STYLE1'>Score</span></th>\n");
                fw.append("<th width='100' bgcolor='#000000' scope='col'><span class='STYLE1'>Cutoff</span></th>\n"
                        +"</tr>\n");
                for (Object obj : resultList){
                    GPSResult result = (GPSResult)obj;
                    // A named marker becomes a gray row spanning all six columns, and an unnamed
                    // one adds nothing.
                    if (result.getPosition() == -1){
                        if (!result.getKinase().equals(""))
                            fw.append("<tr>\n"
                                    + "<td colspan='6' bgcolor='#E1E1E1'>"+ result.getKinase()+"</td>\n"
                                    + "</tr>\n");
                    }else {                        
                        fw.append("<tr>\n");
                        fw.append("<td><div align='center'>"+ result.getPosition()+"</div></td>\n");
                        fw.append("<td><div align='center'>"+ result.getCode()+"</div></td>\n");
                        fw.append("<td><div align='center'>"+ result.getKinase()+"</div></td>\n");
                        // The peptide needs at least eight characters. Index 7 is shown in red
                        // between the seven characters before it and the rest, so a 15-character
                        // peptide shows seven residues on each side.
                        String peptide = result.getPeptide();
                        fw.append("<td><div align='center'>"+ peptide.substring(0, 7)+
                                "<span class='STYLE2'>"+peptide.charAt(7)+"</span>"+
                                peptide.substring(8)
                                +"</div></td>\n");
                        fw.append("<td><div align='center'>"+ format.format(result.getScore())+"</div></td>\n");
                        fw.append("<td><div align='center'>"+ format.format(result.getCutoff())+"</div></td>\n");
                        fw.append("</tr>\n");
                    }
                }
                fw.append("</table>\n");
                fw.append("</td>\n"
                      + "</tr>\n"
                      + "</table>\n"
                      + "</body>\n"
                      + "</html>");

            }else
                fw.append("No site was predicted"+"\r\n");
            fw.flush();
            fw.close();
        } catch (IOException ex) {}
    }
}
