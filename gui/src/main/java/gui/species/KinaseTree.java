/*
 * Loads a list of kinase families once at construction and builds Swing tree models from each
 * family's slash-separated family path. getRoot returns plain DefaultMutableTreeNode nodes and
 * getCheckRoot returns CheckNode nodes tagged with the family code; both read at most four path
 * segments. getRoot places a top-level group under Tyrosine Kinase when its first segment is "TK"
 * and under Serine/Threonine Kinase otherwise. getCheckRoot instead chooses the branch by the code
 * "Y" or "ST" and keeps groups of different codes apart. Each call builds a new, independent tree
 * from the same shared list.
 */
package gui.species;

import gui.CheckNode;
import gui.classical.KinaseFamily;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.tree.DefaultMutableTreeNode;

public class KinaseTree {

    // Field variable
    private LinkedList kinaseClanList;

    /**
     * Default Constructor
     */
    public KinaseTree(){
        // The default table is read here, once; later tree builds reuse this list rather than
        // reading the resource again.
        KinaseFamilyAnalyser kinaseFamilyAnalyser = new KinaseFamilyAnalyser();
        kinaseClanList = kinaseFamilyAnalyser.getKinaseFamilyList();
    }

    /**
     * Constructor
     * @param kinaseFamilyClasPath The kinase familily class path.
     */
    public KinaseTree(String kinaseFamilyClasPath){
        KinaseFamilyAnalyser kinaseFamilyAnalyser = new KinaseFamilyAnalyser(kinaseFamilyClasPath);
        kinaseClanList = kinaseFamilyAnalyser.getKinaseFamilyList();
    }

    /**
     * Get the kinase family list
     * @return The kinase family list
     */
    public LinkedList getKinaseClanList() {
        // Returns the field itself, so changes the caller makes to the list show up in trees built
        // afterwards.
        return kinaseClanList;
    }

     /**
     * Generate the Default mutable tree root.
     * @return The Default mutable tree root.
     */
    public DefaultMutableTreeNode getRoot(){

        // Build the whole JTree
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Phosphorylation Kinase");
        // The Tyrosine Kinase node is created up front but attached only after the first pass
        // below finds at least one family whose first segment is "TK".
        DefaultMutableTreeNode TyrosineKinase = new DefaultMutableTreeNode("Tyrosine Kinase");
        DefaultMutableTreeNode SerinethreonineKinase = new DefaultMutableTreeNode("Serine/Threonine Kinase");
        root.add(SerinethreonineKinase);
        // Add Tyrosine Kinase
        int tag = 0;
        // First pass over all families only decides whether the tyrosine branch is needed; for a
        // list with no "TK" family the root ends up with the single Serine/Threonine child.
        Iterator it = kinaseClanList.iterator();
        while (it.hasNext()) {
            // Retrieve the element.
            KinaseFamily item = (KinaseFamily) it.next();
            StringTokenizer st = new StringTokenizer(item.getFamily(), "/");
            if(st.hasMoreTokens()){
                String firstClanStr = st.nextToken();
                if(firstClanStr.equals("TK")){
                    tag = 1;
                }
            }
        }
        if(tag == 1){
            root.add(TyrosineKinase);
        }
        // Initializing
        LinkedList firstLevelList = new LinkedList();
        // Each list remembers every node created at one depth so that later families with the same
        // segment name reuse it; the lookup compares names only and ignores the parent, so a name
        // already used at a depth is reused under whatever parent it was first attached to.
        LinkedList secondLevelList = new LinkedList();
        LinkedList thirdLevelList = new LinkedList();
        LinkedList forthLevelList = new LinkedList();
        // Build the all category JTree
        it = kinaseClanList.iterator();
        while (it.hasNext()) {
            // Retrieve the element.
            KinaseFamily item = (KinaseFamily) it.next();
            StringTokenizer st = new StringTokenizer(item.getFamily(), "/");
            // Initializing the clan name
            DefaultMutableTreeNode firstClan = new DefaultMutableTreeNode();
            DefaultMutableTreeNode secondClan = new DefaultMutableTreeNode();
            DefaultMutableTreeNode thirdClan = new DefaultMutableTreeNode();
            DefaultMutableTreeNode forthClan = new DefaultMutableTreeNode();

            // Update the tree
            if(st.hasMoreTokens()){
                String firstClanStr = st.nextToken();
                // Check whether this clan name is exist in Tree.
                boolean isExist = false;
                Iterator firstIt = firstLevelList.iterator();
                while(firstIt.hasNext()){
                    DefaultMutableTreeNode firstNode = (DefaultMutableTreeNode) firstIt.next();
                    if(firstNode.getUserObject().equals(firstClanStr)){
                        firstClan = firstNode;
                        isExist = true;
                    }
                }
                // Add it to Tree.
                if(!isExist){
                    firstClan = new DefaultMutableTreeNode(firstClanStr);
                    // A new top-level group goes under Tyrosine Kinase for "TK" and under
                    // Serine/Threonine Kinase for any other name, matching the check made in the
                    // first pass.
                    if(firstClanStr.equals("TK")){
                        TyrosineKinase.add(firstClan);
                    }else{
                        SerinethreonineKinase.add(firstClan);
                    }
                    firstLevelList.add(firstClan);
                }
            }
            
            if(st.hasMoreTokens()){
                String secondClanStr = st.nextToken();
                // Check whether this clan name is exist in Tree.
                boolean isExist = false;
                Iterator secondIt = secondLevelList.iterator();
                while(secondIt.hasNext()){
                    DefaultMutableTreeNode secondNode = (DefaultMutableTreeNode) secondIt.next();
                    if(secondNode.getUserObject().equals(secondClanStr)){
                        secondClan = secondNode;
                        isExist = true;
                    }
                }
                // Add it to Tree.
                if(!isExist){
                    secondClan = new DefaultMutableTreeNode(secondClanStr);
                    // A new second-level node is attached to the first-level node just found or
                    // created for this same family, so the path "AGC/PKA" puts PKA under AGC.
                    firstClan.add(secondClan);
                    secondLevelList.add(secondClan);
                }
            }

            if(st.hasMoreTokens()){
                String thirdClanStr = st.nextToken();
                // Check whether this clan name is exist in Tree.
                boolean isExist = false;
                Iterator thirdIt = thirdLevelList.iterator();
                while(thirdIt.hasNext()){
                    DefaultMutableTreeNode thirdNode = (DefaultMutableTreeNode) thirdIt.next();
                    if(thirdNode.getUserObject().equals(thirdClanStr)){
                        thirdClan = thirdNode;
                        isExist = true;
                    }
                }
                // Add it to Tree.
                if(!isExist){
                    thirdClan = new DefaultMutableTreeNode(thirdClanStr);
                    // The third level hangs from the second-level node chosen above for this
                    // family, following the same find-or-create step.
                    secondClan.add(thirdClan);
                    thirdLevelList.add(thirdClan);
                }
            }

            // The fourth segment is the deepest level built; any further segments of a longer path
            // are never read.
            if(st.hasMoreTokens()){
                String forthClanStr = st.nextToken();
                // Check whether this clan name is exist in Tree.
                boolean isExist = false;
                Iterator forthIt = forthLevelList.iterator();
                while(forthIt.hasNext()){
                    DefaultMutableTreeNode forthNode = (DefaultMutableTreeNode) forthIt.next();
                    if(forthNode.getUserObject().equals(forthClanStr)){
                        forthClan = forthNode;
                        isExist = true;
                    }
                }
                // Add it to Tree.
                if(!isExist){
                    forthClan = new DefaultMutableTreeNode(forthClanStr);
                    thirdClan.add(forthClan);
                    forthLevelList.add(forthClan);
                }
            }
        }
        // The root has one or two branch children, depending on the first pass, with the groups
        // beneath them in the order the families were listed.
        return root;
    }

    /**
     * Generate the Check node root.
     * @return The Check node root.
     */
    public CheckNode getCheckRoot() {
        // Initializing
        LinkedList firstLevelList = new LinkedList();
        // Per-depth lists of created nodes, searched here by both name and code so that the same
        // group name under two codes gives two separate nodes.
        LinkedList secondLevelList = new LinkedList();
        LinkedList thirdLevelList = new LinkedList();
        LinkedList forthLevelList = new LinkedList();
        // Build the whole JTree
        CheckNode root = new CheckNode("Phosphorylation Kinase");
        CheckNode TyrosineKinase = new CheckNode("Tyrosine Kinase");
        CheckNode SerinethreonineKinase = new CheckNode("Serine/Threonine Kinase");
        // Unlike getRoot, both branch nodes are always added, so the Tyrosine branch is present
        // even when no family has code "Y".
        root.add(SerinethreonineKinase);
        root.add(TyrosineKinase);
        // Build the all category JTree
        Iterator it = kinaseClanList.iterator();
        while (it.hasNext()) {
            // Retrieve the element.
            KinaseFamily item = (KinaseFamily) it.next();
            // The family code decides both which branch a new group joins and which existing nodes
            // it may share; it is copied onto every node this family creates.
            String code = item.getCode();
            StringTokenizer st = new StringTokenizer(item.getFamily(), "/");
            // Initializing the clan name
            CheckNode firstClan = new CheckNode();
            CheckNode secondClan = new CheckNode();
            CheckNode thirdClan = new CheckNode();
            CheckNode forthClan = new CheckNode();

            // Update the tree
            if (st.hasMoreTokens()) {
                String firstClanStr = st.nextToken();
                // Check whether this clan name is exist in Tree.
                boolean isExist = false;
                Iterator firstIt = firstLevelList.iterator();
                while (firstIt.hasNext()) {
                    CheckNode firstNode = (CheckNode) firstIt.next();
                    // A node is reused only when its name and its code both match; for example
                    // "CAMK" with code "Y" and "CAMK" with code "ST" become two nodes, one under
                    // each branch.
                    if (firstNode.getUserObject().equals(firstClanStr) && firstNode.getCode().equals(code)) {
                        firstClan = firstNode;
                        isExist = true;
                    }
                }
                // Add it to Tree.
                if (!isExist) {
                    firstClan = new CheckNode(firstClanStr);
                    firstClan.setCode(code);
                    // A code other than "Y" or "ST" leaves the new group unattached to either
                    // branch; it is still recorded in firstLevelList, so its children attach to it
                    // but none of them appear under the root.
                    if(code.equals("Y")){
                        TyrosineKinase.add(firstClan);
                    }
                    if(code.equals("ST")){
                        SerinethreonineKinase.add(firstClan);
                    }
                    firstLevelList.add(firstClan);
                }
            }

            if (st.hasMoreTokens()) {
                String secondClanStr = st.nextToken();
                // Check whether this clan name is exist in Tree.
                boolean isExist = false;
                Iterator secondIt = secondLevelList.iterator();
                while (secondIt.hasNext()) {
                    CheckNode secondNode = (CheckNode) secondIt.next();
                    if (secondNode.getUserObject().equals(secondClanStr) && secondNode.getCode().equals(code)) {
                        secondClan = secondNode;
                        isExist = true;
                    }
                }
                // Add it to Tree.
                if (!isExist) {
                    secondClan = new CheckNode(secondClanStr);
                    
                    // Setting the code on deeper nodes too is what lets the name-and-code lookups
                    // at those depths find them for later families.
                    secondClan.setCode(code);
                    firstClan.add(secondClan);
                    secondLevelList.add(secondClan);
                }
            }
            if (st.hasMoreTokens()) {
                String thirdClanStr = st.nextToken();
                // Check whether this clan name is exist in Tree.
                boolean isExist = false;
                Iterator thirdIt = thirdLevelList.iterator();
                while (thirdIt.hasNext()) {
                    CheckNode thirdNode = (CheckNode) thirdIt.next();
                    if (thirdNode.getUserObject().equals(thirdClanStr) && thirdNode.getCode().equals(code)) {
                        thirdClan = thirdNode;
                        isExist = true;
                    }
                }
                // Add it to Tree.
                if (!isExist) {
                    thirdClan = new CheckNode(thirdClanStr);
                    
                    thirdClan.setCode(code);
                    // The third-level node goes under the second-level node chosen for this
                    // family, so the whole path stays within one code's branch.
                    secondClan.add(thirdClan);
                    thirdLevelList.add(thirdClan);
                }
            }

            if (st.hasMoreTokens()) {
                String forthClanStr = st.nextToken();
                // Check whether this clan name is exist in Tree.
                boolean isExist = false;
                Iterator forthIt = forthLevelList.iterator();
                while (forthIt.hasNext()) {
                    CheckNode forthNode = (CheckNode) forthIt.next();
                    if (forthNode.getUserObject().equals(forthClanStr) && forthNode.getCode().equals(code)) {
                        forthClan = forthNode;
                        isExist = true;
                    }
                }
                // Add it to Tree.
                if (!isExist) {
                    forthClan = new CheckNode(forthClanStr);
                    
                    forthClan.setCode(code);
                    // The fourth level is the last one built; extra segments of a longer family
                    // path are ignored.
                    thirdClan.add(forthClan);
                    forthLevelList.add(forthClan);
                }
            }
        }
        // The returned root always has exactly two branch children, with groups placed according
        // to each family's code.
        return root;
    }
}
