/*
 * Turns a sequence and its predicted sites into drawing components and opens them in a DOGFrame.
 * It keeps the first result at each position and sorts those results by position. It then emits a
 * protein bar, a name note and one site marker per kept result. Markers alternate above and below
 * the bar, and each marker's direction depends on how close it is to earlier markers on the same
 * side.
 */
package gui;

import gui.dog.Component;
import gui.dog.ComponentEnum;
import gui.dog.DOGFrame;
import gui.dog.PreviewPanel;

import java.awt.Color;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

import prediction.Fasta;
import prediction.GPSResult;

public class SequenceVisualization {

    /**
     * This text separates the fields inside each component's parameter string.
     */
    private final String DELIMIT = "#&%";

    public SequenceVisualization(Fasta fasta, LinkedList resultList) {
        LinkedList siteList = new LinkedList();
        LinkedList valiableSiteList = new LinkedList();
        Iterator it = resultList.iterator();
        while (it.hasNext()) {
            GPSResult result = (GPSResult) it.next();
            int site = result.getPosition();
            // contains compares boxed Integers by value, so any later result at a position already
            // seen is dropped.
            if (!siteList.contains(site)) {
                siteList.add(site);
                valiableSiteList.add(result);
            }
        }
        Collections.sort(valiableSiteList, new Comparator() {

            public int compare(Object o1, Object o2) {
                double diff = ((GPSResult) o1).getPosition() - ((GPSResult) o2).getPosition();
                if (diff < 0) {
                    return -1;
                } else if (diff > 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        LinkedList componentList = new LinkedList();
        int sequenceLength = fasta.getSequence().length();
        int height = 30;
        int fontsize = 12;
        int noteFontsize = 22;
        int distance = 30;
        int noteDistance = 100;
        int siteFontSize = 14;
        // This scale spreads the whole sequence across 600 units. For example, a length of 300
        // gives a rate of 2, so sites fewer than 30 residues apart fall under 60 units and count
        // as close.
        double rate = 600 / (double) sequenceLength;
        // proteinColor is a static field, so this value is shared by every PreviewPanel.
        PreviewPanel.proteinColor = Color.GRAY;
        String proteinParameter = sequenceLength + DELIMIT + height + DELIMIT + fontsize;
        componentList.add(new Component(ComponentEnum.Protein, proteinParameter, Color.GRAY));
        // This drops the first character of the name; an empty name throws
        // StringIndexOutOfBoundsException.
        String sequenceName = fasta.getName().substring(1);
        String parameter = sequenceName + DELIMIT + noteDistance + DELIMIT + noteFontsize + DELIMIT + "Up" + DELIMIT + "Bold";
        componentList.add(new Component(ComponentEnum.Note, parameter, Color.BLACK));
        int count = 1;
        int topSite = 0;
        int bottomSite = 0;
        int preTopSite = 0;
        int preBottomSite = 0;
        String sequence = fasta.getSequence();
        Iterator siteIterator = valiableSiteList.iterator();
        while (siteIterator.hasNext()) {
            GPSResult result = (GPSResult) siteIterator.next();
            int site = result.getPosition();
            // Positions are 1-based. The marker label is this residue letter followed by the
            // position.
            char code = sequence.charAt(site - 1);
            String direction = "";
            // Odd counts go on top and even counts go below. For example, with a rate of 1 and top
            // sites 10, 40 and 65, the first two get Top. Site 65 gets TopRight because preTopSite
            // is 10 and 65 minus 10 is 55, which is under 60.
            if (count % 2 == 0) {
                if (preBottomSite != 0 && (site - preBottomSite) * rate < 60) {
                    direction = "BottomRight";
                } else if ((site - bottomSite) * rate < 60) {
                    direction = "Bottom";
                } else {
                    direction = "BottomLeft";
                }
                preBottomSite = bottomSite;
                bottomSite = site;
            } else {
                if (preTopSite != 0 && (site - preTopSite) * rate < 60) {
                    direction = "TopRight";
                } else if ((site - topSite) * rate < 60) {
                    direction = "Top";
                } else {
                    direction = "TopLeft";
                }
                preTopSite = topSite;
                topSite = site;
            }
            String siteParameter = site + DELIMIT + code + site + DELIMIT + distance + DELIMIT + direction + DELIMIT + siteFontSize + DELIMIT + "Show";
            componentList.add(new Component(ComponentEnum.Site, siteParameter, Color.BLUE));
            count += 1;
        }
        // The frame is centred before openProject receives the finished component list.
        DOGFrame frame = new DOGFrame();
        Tools.WindowCenter(frame);
        frame.openProject(componentList);
    }
}
